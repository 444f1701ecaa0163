package app.ui.fields

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The text of one input field of the debug settings' host section, with a check of what was
 * typed. [value] is the field's TextFieldValue (read and written by the TextField), [isValid]
 * tells whether its text may be saved.
 */
abstract class FieldState(initialText: String) : MutableState<TextFieldValue> {
    private val state = mutableStateOf(TextFieldValue(initialText))

    override var value: TextFieldValue
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun component1(): TextFieldValue = value
    override fun component2(): (TextFieldValue) -> Unit = { value = it }

    /** Read from the state, so a composable reading it recomposes when the text changes. */
    val isValid: Boolean
        get() = isValidText(value.text)

    protected abstract fun isValidText(text: String): Boolean
}

/** A base URL of the app's API: an http(s) URL. */
class HttpUrlFieldState(initialText: String) : FieldState(initialText) {
    override fun isValidText(text: String): Boolean = text.toHttpUrlOrNull() != null
}

/** The SignalR hub's URL: an http(s) URL, as the SignalR client connects to it. */
class SignalRUrlFieldState(initialText: String) : FieldState(initialText) {
    override fun isValidText(text: String): Boolean = text.toHttpUrlOrNull() != null
}

/** A field that must not be left blank (basic-auth user and password). */
class RequiredFieldState(initialText: String) : FieldState(initialText) {
    override fun isValidText(text: String): Boolean = text.isNotBlank()
}
