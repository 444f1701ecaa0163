package app.adaptive

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.ui.error.UiError

/** The screen frame under its screens' name: see [ErrorButton]. */
@Composable
fun BaseScreen(
    onErrorButtonClick: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    uiError: UiError? = null,
    isLoading: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) = ErrorButton(onErrorButtonClick, modifier, uiError, isLoading, content)
