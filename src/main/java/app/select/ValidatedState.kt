/*
 * Keeps text field input in Compose mutable state, starting empty, and checks it against a
 * validator. The state property reads and writes that snapshot state, so composables reading it
 * recompose on change, and isValid runs the validator on the current text each time it is called.
 */
package app.select

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

open class ValidatedState {
    @JvmField
    val validator: Any

    @JvmField
    val errorFor: Function<*>

    @JvmField
    val textFieldState: Any

    constructor(validator: (String) -> Boolean, errorFor: (String) -> Any?) {
        this.validator = validator
        this.errorFor = errorFor
        textFieldState = mutableStateOf(TextFieldValue(""))
    }

    @Suppress("UNCHECKED_CAST")
    open var state: TextFieldValue
        get() = (textFieldState as MutableState<TextFieldValue>).value
        set(value) {
            (textFieldState as MutableState<TextFieldValue>).value = value
        }

    @Suppress("UNCHECKED_CAST")
    open fun isValid(): Boolean {
        return (validator as (String) -> Boolean)(state.text)
    }
}
