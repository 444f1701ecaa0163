package app.adaptive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.error.UiErrorContent
import app.events.ScreenEvent
import app.ui.error.UiError
import androidx.compose.foundation.layout.Arrangement

/**
 * The screen frame: the error (whose button forwards the error's action event) or the content,
 * and the loading spinner on top: while `isLoading` is true, a spinner is drawn on top of the error
 * or the content.
 */
@Composable
fun ErrorButton(
    onErrorButtonClick: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    uiError: UiError? = null,
    isLoading: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The error replaces the content when there is one
        if (uiError != null)
            UiErrorContent(
                Modifier.fillMaxSize(),
                uiError,
                { it.actionEvent?.let(onErrorButtonClick) },
            )
        else
            content()

        // Drawn after the other child, so it layers above it in the Box instead of replacing it.
        if (isLoading)
            LoadingIndicator()
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Fills the parent so the spinner is centred horizontally across the whole area.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}
