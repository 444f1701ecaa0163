package app.util

/** The user's answer to the rate-this-app dialog. */
enum class DialogChoice {
    Yes,
    No,
    Cancelled,
}
