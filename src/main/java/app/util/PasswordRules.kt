package app.util

/**
 * The character rules of a new password, as PasswordChangeViewModel.validatePassword applies them:
 * [numbers] and [characters] must each match somewhere in the password (at least one digit, at
 * least one letter), and [invalidCharacters] must match nowhere. The length rule (8 to 19
 * characters) is checked there directly.
 */
object PasswordRules {
    /** At least one digit. */
    val numbers = Regex("[0-9]")

    /** At least one letter. */
    val characters = Regex("[a-zA-Z]")

    /** Anything outside printable ASCII (spaces, control and non-ASCII characters) is refused. */
    val invalidCharacters = Regex("[^\\x21-\\x7E]")
}
