/*
 * Sealed screen hierarchy: ViewScreen sits under ContentScreen and prints as View, while Settings
 * sits under ScreenGroup.
 */
package app.util

sealed class Screen {

    data object ViewScreen : Screen.ContentScreen() {
        override fun toString(): String = "View"
    }

    sealed class ContentScreen : Screen()

    data object Settings : Screen.ScreenGroup()

    sealed class ScreenGroup : Screen()
}
