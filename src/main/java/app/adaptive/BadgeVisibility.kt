/*
 * Two badge display modes; being sealed, a when over them can be exhaustive.
 */
package app.adaptive

sealed class BadgeVisibility {
    data object ShowAlways : BadgeVisibility()
    data object ShowIfFocus : BadgeVisibility()
}
