/*
 * Defines the closed set of keypad keys. Every key except Backspace is a LocalizedKey whose label
 * is formatted for a given locale, so callers render text for those keys and handle Backspace
 * separately.
 */
package app.stake

import format.decimalSeparator
import format.NumberFormatSpec
import format.NumberFormatting
import java.util.Locale

sealed class Key
{
    data class FixedValue(
        val value: Int) : LocalizedKey()
    {
        override fun label(locale: Locale): String
        {
            return NumberFormatting.formatInteger(value, locale, NumberFormatSpec.Integer)
        }
    }

    data class Digit(
        val digit: Int
    ) : LocalizedKey()
    {
        override fun label(locale: Locale): String
        {
            return NumberFormatting.formatInteger(digit, locale, NumberFormatSpec.Integer)
        }
    }

    data object DecimalSeparator : LocalizedKey()
    {
        override fun label(locale: Locale): String
        {
            return locale.decimalSeparator().toString()
        }
    }

    data object Backspace : Key()

    // Because this class is nested in sealed Key and is itself sealed, a when over Key that covers
    // LocalizedKey and Backspace is exhaustive.
    sealed class LocalizedKey : Key()
    {
        abstract fun label(locale: Locale): String
    }
}
