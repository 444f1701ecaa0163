/*
 * Pairs the main list's scroll state with the sticky header state, and supplies a Saver so that
 * both survive recreation.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

class GalroRixState(
    @JvmField val listState: LazyListState,
    @JvmField val headerState: HeaderState,
) {
    companion object {
        /**
         * The save lambda writes the same nine-entry layout as GalroRixSaverFunction, and restore
         * reuses GalroRixRestorer in mode 0; the unchecked cast only recasts that callable's
         * function type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val Saver: Saver<GalroRixState, Any> = listSaver(
            save = { state: GalroRixState ->
                // The order of these nine entries must match the indices read by GalroRixRestorer.
                listOf(
                    state.listState.firstVisibleItemIndex,
                    state.listState.firstVisibleItemScrollOffset,
                    state.headerState.primaryIndex.value,
                    state.headerState.primaryKey.value,
                    state.headerState.primaryOffset.intValue,
                    state.headerState.secondaryOffset.intValue,
                    state.headerState.secondaryIndex.value,
                    state.headerState.secondaryKey.value,
                    state.headerState.secondaryScrollOffset.value,
                )
            },
            restore = GalroRixRestorer(0) as (List<Any?>) -> GalroRixState?
        )
    }
}
