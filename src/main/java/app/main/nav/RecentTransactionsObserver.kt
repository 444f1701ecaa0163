/*
 * Returns at once when state is null; otherwise it sends the event to recentTransactions.
 */
package app.main.nav

internal suspend fun CollectEventsSection.RecentTransactionsObserver() {
    val event = state.value ?: return
    dispatcher.handleCommand(event, recentTransactions)
}
