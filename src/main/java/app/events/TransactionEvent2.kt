/*
 * Holds one screen event, OpenTransaction, which carries no data.
 */
package app.events

sealed class TransactionEvent2 : ScreenEvent() {
    data object OpenTransaction : TransactionEvent2()
}
