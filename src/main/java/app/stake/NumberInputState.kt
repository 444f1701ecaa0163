package app.stake

import androidx.compose.runtime.mutableStateOf
import format.NumberFormatSpec
import format.NumberFormatting
import java.text.ParsePosition
import java.util.Locale

class NumberInputState(
    val locale: Locale,
    value: Double
)
{
    companion object
    {
        val DEFAULT_FORMAT_OPTIONS = NumberFormatSpec.MoneyFormat(
            null,
            abbreviate = false
        )
    }

    /**
     * The initial text uses DEFAULT_FORMAT_OPTIONS, the same options parseValue reads with.
     */
    private val text = mutableStateOf(
        NumberFormatting.formatNumber(
            value = value,
            locale = locale,
            formatOptions = DEFAULT_FORMAT_OPTIONS
        )
    )

    private val valid = mutableStateOf(true)

    fun parseValue(): Double
    {
        val text = getText()

        val format = NumberFormatting.createNumberFormat(
            formatOptions = DEFAULT_FORMAT_OPTIONS,
            locale = locale
        )

        val parsePosition = ParsePosition(0)

        // Accepts only a parse that consumed the whole text. For example, "12abc" stops at index 2
        // of 5, so it gives 0.0.
        val parsedNumber = format.parse(text, parsePosition)?.takeIf {
            parsePosition.index > 0 &&
            parsePosition.errorIndex == -1 &&
            text.length == parsePosition.index
        }

        // Empty or partly unparsable text gives 0.0.
        return parsedNumber?.toDouble() ?: 0.0
    }

    fun getText(): String
    {
        return text.value
    }

    fun setText(value: String)
    {
        text.value = value
    }
}
