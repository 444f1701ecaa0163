package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Receives a scroll offset and applies it to the list state in a new coroutine
class ScrollOnOffsetChange(
    @JvmField val scope: CoroutineScope,
    @JvmField val scrollState: LazyListState
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any Number is accepted and converted to Float.
        val offset = (p1 as Number).toFloat()

        // Not awaited: invoke returns at once, and a new offset does not cancel an earlier launch.
        scope.launch { eventsScrollSuspendLambda(scrollState, offset) }
        // Unit is returned because the declared type is Function1<Any?, Any?>.
        return Unit
    }
}
