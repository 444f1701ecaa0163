package app.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import app.ui.effects.ErrorMessageSource

/**
 * A snackbar's text together with its [ErrorMessageSource] style, so a host can draw it in that
 * style; it has no action and closes by itself after the short duration.
 */
class StyledSnackbarVisuals(
    override val message: String,
    val style: ErrorMessageSource,
) : SnackbarVisuals {
    override val actionLabel: String? get() = null
    override val withDismissAction: Boolean get() = false
    override val duration: SnackbarDuration get() = SnackbarDuration.Short
}

/** Shows [text] in [style] on [hostState] and waits until the snackbar is closed. */
suspend fun show(
    hostState: SnackbarHostState,
    text: String,
    style: ErrorMessageSource = ErrorMessageSource.Default,
): SnackbarResult = hostState.showSnackbar(StyledSnackbarVisuals(text, style))

/** Shows [message] in [style] on this host and waits until the snackbar is closed. */
@JvmName("showOnHost")
suspend fun SnackbarHostState.show(
    message: String,
    style: ErrorMessageSource = ErrorMessageSource.Default,
): SnackbarResult = show(this, message, style)

/** Shows an error text on [snackbarHostState] in the style [typography]. */
suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    text: String,
    typography: ErrorMessageSource,
): SnackbarResult = show(snackbarHostState, text, typography)
