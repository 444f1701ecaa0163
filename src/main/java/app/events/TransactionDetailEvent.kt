/*
 * Transaction detail events. Navigation carries a numeric id and a nullable relative URL and is
 * constructible only within the module.
 */
package app.events

sealed class TransactionDetailEvent : ScreenEvent() {
    data object RequestExtendedTransactionDetailsEvent : TransactionDetailEvent()

    data class GotoEventTransactionDetail internal constructor(
        val id: Long,
        val relativeUrl: String?,
    ) : TransactionDetailEvent()
}
