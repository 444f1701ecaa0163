package app.adaptive

/**
 * Look of the app's text fields: [Standard] gets the content padding for a field with a label,
 * every other variant (a [Password] field, a [Default] read-only field) the padding without one.
 */
sealed class TextFieldVariant {
    data object Standard : TextFieldVariant()
    data object Password : TextFieldVariant()
    data object Default : TextFieldVariant()
}
