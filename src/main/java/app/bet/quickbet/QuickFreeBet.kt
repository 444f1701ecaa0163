/*
 * Describes one freebet offer in the quickbet, with amount and validity kept as text.
 */
package app.bet.quickbet

data class QuickFreeBet(
    val bonusId: Int,
    val name: String,
    val description: String,
    val validTo: String?,
    val amount: String,
    val canBeUsed: Boolean,
)
