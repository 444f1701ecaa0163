/*
 * Composable wrappers that format with defaultLocale and remember the result, recomputing only
 * when the input, locale or format spec changes.
 */
package format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun formatInteger(
    input: Int,
    format: NumberFormatSpec.Integer
): String {
    val locale = defaultLocale
    return remember(input, locale, format) { NumberFormatting.formatInteger(input, locale, format) }
}

@Composable
fun formatMoney(
    input: Double?,
    format: NumberFormatSpec.Money
): String {
    val locale = defaultLocale
    return remember(input, locale, format) { NumberFormatting.formatNumber(input, locale, format) }
}
