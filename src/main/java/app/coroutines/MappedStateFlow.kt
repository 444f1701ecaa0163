/*
 * Presents a read-only StateFlow view of the source in which each value is the transform of the
 * source's current value, recomputed on every read. Collection transforms each source emission and
 * drops any result equal to the one emitted before it.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MappedStateFlow<T, R>(
    private val source: MutableStateFlow<T>,
    private val transform: (T) -> R
) : StateFlow<R> {
    object UnsetMarker

    override val value: R
        get() = transform.invoke(source.value)

    override val replayCache: List<R>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        // The sentinel ensures the first result is always emitted, even null; with transform {it /
        // 2}, source 1, 2, 3 emits 0, 1.
        var lastValue: Any? = UnsetMarker
        source.collect { nextValue ->
            val nextTransformed = transform.invoke(nextValue)
            if (lastValue !== UnsetMarker) {
                if (lastValue == nextTransformed) {
                    // Skip values equal to the last emitted one.
                    return@collect
                }
            }
            lastValue = nextTransformed
            @Suppress("UNCHECKED_CAST")
            collector.emit(nextTransformed as R)
        }
    }
}
