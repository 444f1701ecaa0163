package app.select

import Ub.b_2
import Ub.c_2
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

    /**
     * The validator decides validity from the text alone, and errorFor maps text to an error
     * value.
     */
    constructor(validator: (String) -> Boolean, errorFor: (String) -> Any?) {
        this.validator = validator
        this.errorFor = errorFor
        // Editing always starts from empty text.
        textFieldState = mutableStateOf(TextFieldValue(""))
    }

    // Alternate form that stores the given parts as they are; the last argument is not kept
    constructor(source: c_2, primary: c_2.c, secondary: c_2.d, options: b_2) {
        validator = source
        errorFor = primary
        textFieldState = secondary
    }

    /**
     * Reads and writes require textFieldState to hold a MutableState of TextFieldValue.
     */
    @Suppress("UNCHECKED_CAST")
    open var state: TextFieldValue
        get() = (textFieldState as MutableState<TextFieldValue>).value
        set(value) {
            (textFieldState as MutableState<TextFieldValue>).value = value
        }

    @Suppress("UNCHECKED_CAST")
    open fun isValid(): Boolean {
        // Validity is computed from the current text on every call and is not cached.
        return (validator as (String) -> Boolean)(state.text)
    }
}
