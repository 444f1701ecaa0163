/*
 * Turns numbers into locale-aware text from a NumberFormatSpec: createNumberFormat builds a
 * NumberFormat for the spec and locale, and formatNumber applies it and, for money, appends the
 * currency after a space.
 */
package format

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

internal object NumberFormatting {
    fun formatInteger(
        input: Int,
        locale: Locale,
        format: NumberFormatSpec.Integer
    ): String {
        return formatNumber(input, locale, format)
    }

    fun formatNumber(
        input: Number?,
        locale: Locale,
        format: NumberFormatSpec
    ): String {
        // A new NumberFormat is built on each call, so formats are not shared between calls.
        val formatted = formatNumber(input, createNumberFormat(format, locale))
        return when (format) {
            is NumberFormatSpec.Integer -> formatted
            is NumberFormatSpec.Money -> {
                val currency = format.currency
                // A null, empty or blank currency leaves the number alone; otherwise 1234.5 in an
                // English locale with "€" yields "1,234.50 €".
                if (currency.isNullOrBlank()) {
                    formatted
                } else {
                    "$formatted $currency"
                }
            }
        }
    }

    fun createNumberFormat(format: NumberFormatSpec, locale: Locale): NumberFormat {
        val numberFormat = when (format) {
            is NumberFormatSpec.Integer -> IntegerInstanceFactory(locale)
            is NumberFormatSpec.Money -> NumberInstanceFactory(locale).apply {
                this.maximumFractionDigits = 2
                // Half-up rounding to two places turns 0.125 into 0.13; with
                // alwaysShowDecimalDigits false, 3.0 prints as 3.
                this.minimumFractionDigits = if (format.alwaysShowDecimalDigits) 2 else 0
                roundingMode = DEFAULT_MONEY_ROUNDING_MODE
            }
        }
        if (
            locale.language.equals(other = "de", ignoreCase = true)
            && (
                locale.country.equals(other = "AT", ignoreCase = true) ||
                locale.country.toIntOrNull() == 40
            )
        ) {
            // German in Austria (country "AT" or numeric code 40) groups digits with '.'
            if (numberFormat is DecimalFormat) {
                val deSettings = numberFormat.decimalFormatSymbols.apply {
                    groupingSeparator = '.'
                }
                // The symbols getter returns a copy, so the changed copy must be set back to take
                // effect.
                numberFormat.decimalFormatSymbols = deSettings
            }
        }
        return numberFormat
    }

    private val IntegerInstanceFactory: (Locale) -> NumberFormat = NumberFormat::getIntegerInstance
    private val NumberInstanceFactory: (Locale) -> NumberFormat = NumberFormat::getNumberInstance

    /**
     * Resolves to the NumberFormat.format(Object) overload because the input is typed Number?.
     */
    private fun formatNumber(input: Number?, format: NumberFormat) = format.format(input)

    private val DEFAULT_MONEY_ROUNDING_MODE = RoundingMode.HALF_UP
}
