/*
 * Applies one key press to the bound NumberInputState's text, formatted for its locale. A fixed
 * value replaces the text, digits and the separator extend or restart it, and any other key
 * deletes. The valid flag marks text set by a fixed value, so the next key starts over instead of
 * extending it.
 */
package app.stake

import format.decimalSeparator
import format.NumberFormatSpec
import format.NumberFormatting

import kotlin.jvm.internal.FunctionReferenceImpl

class KeyboardInputHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val key = p1 as Key
        var newText: String

        val numberFormatting = NumberFormatting
        val inputState = receiver as NumberInputState
        val locale = inputState.locale
        val format = NumberInputState.DEFAULT_FORMAT_OPTIONS
        val validState = inputState.valid

        val stateText: String

        if (key is Key.FixedValue) {
            newText = numberFormatting.formatNumber(key.value, locale, format)
            inputState.setText(newText)
        } else if (key is Key.Digit) {
            val digit = key.digit
            // A digit replaces the text after a fixed value or when the text equals formatted
            // zero, and appends otherwise. If zero formats as "0", then "0" plus 5 gives "5", and
            // "12" plus 5 gives "125".
            if (!validState.value && inputState.getText() != numberFormatting.formatNumber(0, locale, format)) {
                // Append only while fewer than two fractional digits are present
                if (!inputState.getText().contains(locale.decimalSeparator()) ||
                    inputState.getText().split(locale.decimalSeparator()).last().length < 2
                ) {
                    // With "." as separator, "1.2" plus 5 becomes "1.25", and any further digit is
                    // ignored.
                    stateText = inputState.getText()
                    newText = numberFormatting.formatInteger(digit, locale, NumberFormatSpec.Integer)
                    newText = stateText + newText
                    inputState.setText(newText)
                }
            } else {
                newText = numberFormatting.formatInteger(digit, locale, NumberFormatSpec.Integer)
                inputState.setText(newText)
            }
        } else if (key is Key.DecimalSeparator) {
            // After a fixed value the separator restarts the text as zero plus separator.
            // Otherwise it is appended only when none is present, so a second press does nothing.
            if (validState.value) {
                newText = numberFormatting.formatNumber(0, locale, format) + locale.decimalSeparator()
                inputState.setText(newText)
            } else if (!inputState.getText().contains(locale.decimalSeparator())) {
                newText = inputState.getText() + locale.decimalSeparator()
                inputState.setText(newText)
            }
        } else {
            // Any other key acts as delete. It resets a fixed value to zero, otherwise it drops
            // one character, and an emptied text falls back to formatted zero.
            if (validState.value) {
                newText = numberFormatting.formatNumber(0, locale, format)
            } else {
                stateText = inputState.getText().dropLast(1)
                newText = stateText
                if (stateText.length == 0) {
                    newText = numberFormatting.formatNumber(0, locale, format)
                }
            }
            inputState.setText(newText)
        }

        // A fixed value gets replaced by the next key press
        validState.value = (key is Key.FixedValue)
        return Unit
    }
}
