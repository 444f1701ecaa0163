/*
 * Models the two error states the screen renders: a configurable Generic message with an optional
 * button, and a fixed maintenance state.
 */
package app.ui.error

import app.events.ScreenEvent

sealed class UiError {

    data class Generic(
        val title: String = "",
        val description: String = "",
        val hasButton: Boolean = false,
        val buttonActionTitle: String = "",
        val actionEvent: ScreenEvent? = null
    ) : UiError()

    data object ServerMaintenance : UiError()
}
