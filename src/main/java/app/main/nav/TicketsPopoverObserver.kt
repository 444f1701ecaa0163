/*
 * When state holds an event, forwards it to ticketsPopover via dispatcher.
 */
package app.main.nav

internal suspend fun CollectEventsSection.TicketsPopoverObserver() {
    val event = state.value ?: return
    dispatcher.handleCommand(event, ticketsPopover)
}
