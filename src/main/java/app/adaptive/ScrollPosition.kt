/*
 * Records a first visible item index and its offset; Zero marks the start.
 */
package app.adaptive

data class ScrollPosition(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
) {
    companion object {
        val Zero = ScrollPosition(0, 0)
    }
}
