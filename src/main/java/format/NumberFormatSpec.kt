/*
 * Chooses money formatting, with optional currency and decimals, or plain integer formatting.
 */
package format

sealed interface NumberFormatSpec {
    data class Money(
        val currency: String?,
        val alwaysShowDecimalDigits: Boolean
    ): NumberFormatSpec {
        constructor(currency: String) : this(currency, true)
    }

    data object Integer: NumberFormatSpec
}
