/*
 * Gives the decimal separator character that a locale's number formatting uses.
 */
package format

import java.text.DecimalFormatSymbols
import java.util.Locale

fun Locale.decimalSeparator(): Char = DecimalFormatSymbols.getInstance(this).decimalSeparator
