package app.sport.ui

import app.galrorix.GalroRixState

class TopSectionHeaderCoroutine(val state: GalroRixState, val firstVisibleItemIndex: Int?, val wasCollapsed: Boolean) {

    suspend fun run() {
        val listState = this.state.listState
        // firstVisibleItemIndex must be non-null when run starts, otherwise this throws
        // NullPointerException.
        val index: Int = firstVisibleItemIndex!!
        // The header offset is only applied when the header was collapsed.
        val offset = if (wasCollapsed) this.state.header.offset.current() else 0
        listState.k(index, offset)
    }
}
