package app.events

/** Reloads the screen's data (pull to refresh, retry after a failed load). */
data object RefreshScreen : ScreenEvent()

/** Refreshes the user's session (the balance and the session state shown on the screen). */
data object RefreshEvent : ScreenEvent()

/** The web screen asks to restore the signed-in session from what was stored. */
data object RestoreSession : ScreenEvent()

/** Refreshes the casino session of the slots screen. */
data object RefreshSession : ScreenEvent()

/** Closes the web screen. */
data object CloseWebView : ScreenEvent()

/** Closes the screen that sends it. */
data object CloseEvent : ScreenEvent()

/** Finishes the screen that sends it (the view model decides what runs before it closes). */
data object FinishEvent : ScreenEvent()

/** The web view has no page to go back to: the screen itself goes back. */
data object NavigateBack : ScreenEvent()

/** The user confirmed the CalveTro dialog (the 24 h exclusion). */
data object CalveTroConfirmed : ScreenEvent()

/** Opens [url] outside the screen. */
data class OpenUrlEvent(val url: String) : ScreenEvent()

sealed class ConnectionEvent : ScreenEvent() {
    /** The live connection is back after a break. */
    data object Reconnected : ConnectionEvent()
}

sealed class ErrorEvent : ScreenEvent() {
    /** Tries the failed load again. */
    data object Retry : ErrorEvent()
}
