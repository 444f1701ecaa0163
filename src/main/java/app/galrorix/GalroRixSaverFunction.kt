/*
 * Works as a two-argument callable whose switchVar picks its job. With 0 it flattens the
 * GalroRixState passed as y into the nine-entry list that GalroRixRestorer reads back; with any
 * other value it builds a FrameBuilderAtMost from the Koin Scope passed as x.
 */
package app.galrorix

import framing.FrameBuilderAtMost
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.models.interfaces.SessionModel

class GalroRixSaverFunction(@JvmField val switchVar: Int) : (Any?, Any?) -> Any? {
    override fun invoke(x: Any?, y: Any?): Any? = when (switchVar) {
        0 -> {
            // x is ignored in this branch, and the cast throws unless y is a GalroRixState.
            val state = y as GalroRixState
            // The order of these nine entries must match the indices read by GalroRixRestorer.
            listOf(
                // list state
                state.listState.firstVisibleItemIndex,
                state.listState.firstVisibleItemScrollOffset,
                // header state
                state.headerState.primaryIndex.value,
                state.headerState.primaryKey.value,
                state.headerState.primaryOffset.intValue,
                state.headerState.secondaryOffset.intValue,
                state.headerState.secondaryIndex.value,
                state.headerState.secondaryKey.value,
                state.headerState.secondaryScrollOffset.value,
            )
        }
        else -> {
            // Resolves the session model and the CoroutineScope registered under the name
            // applicationCoroutineScope from this scope.
            val scope = x as Scope
            FrameBuilderAtMost(
                scope.get<SessionModel>(),
                scope.get<CoroutineScope>(named("applicationCoroutineScope")),
            )
        }
    }
}
