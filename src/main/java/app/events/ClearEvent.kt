package app.events

/**
 * Sent by the UI once it has carried out a pending side effect (navigation, snackbar, dialog), so
 * that the view model sets its side-effect state back to null.
 */
data object ClearEvent : ScreenEvent()
