/*
 * Two singleton events for loading transactions and opening responsive gaming.
 */
package app.events

sealed class TransactionEvent : ScreenEvent() {
    data object LoadTransactions : TransactionEvent()

    data object OpenResponsiveGaming : TransactionEvent()
}
