/*
 * Passes the current event, if there is one, to logoutPopover through dispatcher.
 */
package app.main.nav

internal suspend fun CollectEventsSection.LogoutPopoverObserver() {
    val event = state.value ?: return
    dispatcher.handleCommand(event, logoutPopover)
}
