package bottomsheet

/**
 * What the bottom-bar tutorial sheet reports when it goes away: dismiss(true) once the continue
 * button has hidden the sheet, dismiss(false) when the user swipes it away or taps outside it.
 */
fun interface BottomBarTutorialUiModel {
    fun dismiss(continued: Boolean)
}
