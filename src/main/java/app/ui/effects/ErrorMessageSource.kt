package app.ui.effects

/**
 * Style of a snackbar sent with [NavEvent.ShowSnackBar]: what kind of message it carries (a plain
 * one by default, a generic or specific error, a success or an info note, or none at all).
 */
enum class ErrorMessageSource {
    Default,
    Generic,
    Error,
    Success,
    Info,
    None,
}
