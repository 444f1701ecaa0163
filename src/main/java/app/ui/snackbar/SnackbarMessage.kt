package app.ui.snackbar

/**
 * A message the debug screen shows in its snackbar. [id] tells equal texts apart, so the same
 * text can be shown again; a message without [text] (SnackbarMessage(0)) shows nothing.
 */
data class SnackbarMessage(val id: Int, val text: String? = null)
