package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import handler.ShowHandlerResult
import splash.ScreenContent
import app.viewmodels.SplashViewModel

/**
 * Timer hits and events go straight to the activity; reading viewState.value makes this recompose
 * on state changes.
 */
@Composable
internal fun SplashActivity.SplashScreenContent(
    uiState: ShowHandlerResult,
    viewState: MutableState<SplashViewModel.State>
) {
    ScreenContent(
        modifier = Modifier.fillMaxSize(),
        dialogState = uiState,
        pageContent = viewState.value,
        onTimerHit = { onTimerHit(it) },
        onEvent = { onEvent(it) },
        activity = this
    )
}
