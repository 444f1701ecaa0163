package app.snackbar

/**
 * The style of a snackbar message (NavEvent.ShowSnackBar): a plain message, a success, an info,
 * an error, or a generic error shown with the default error text.
 */
enum class ErrorMessageSource {
    Default,
    None,
    Info,
    Success,
    Error,
    Generic,
}
