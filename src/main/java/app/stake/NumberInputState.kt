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
        val DEFAULT_FORMAT_OPTIONS = NumberFormatSpec.Money(
            null,
            alwaysShowDecimalDigits = false
        )
    }

    /**
     * The initial text uses DEFAULT_FORMAT_OPTIONS, the same options parseValue reads with.
     */
    private val text = mutableStateOf(
        NumberFormatting.formatNumber(
            input = value,
            locale = locale,
            format = DEFAULT_FORMAT_OPTIONS
        )
    )

    internal val valid = mutableStateOf(true)

    fun parseValue(): Double
    {
        val text = getText()

        val format = NumberFormatting.createNumberFormat(
            format = DEFAULT_FORMAT_OPTIONS,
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

    /** The typed stake; 0.0 while the text does not parse. */
    val stake: Double
        get() = parseValue()

    /** True while the text is a chosen value that the next key press replaces. */
    val isValid: Boolean
        get() = valid.value

    /** Marks the text as replaceable, so the next key press starts a new value. */
    fun setHighlighted() {
        EnableFlagFunction(0, this, NumberInputState::class.java, "setHighlighted", "setHighlighted()V", 0).invoke()
    }

    /** Applies one key of the stake keyboard to the text. */
    fun clickKey(key: Key) {
        KeyboardInputHandler(1, this, NumberInputState::class.java, "clickKey", "clickKey(Lapp/stake/Key;)V", 0).invoke(key)
    }
}
