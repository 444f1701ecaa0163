package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biometric.AuthenticationState
import app.screen.ScreenContent
import app.viewmodels.SplashViewModel

/**
 * Events go straight to the activity; the page recomposes whenever the view model's state or the
 * authentication state changes.
 */
@Composable
internal fun SplashActivity.SplashScreenContent(
    uiState: SplashViewModel.State,
    authenticationState: AuthenticationState,
) {
    ScreenContent(
        modifier = Modifier.fillMaxSize(),
        dialogState = authenticationState,
        pageContent = uiState,
        onEvent = { onEvent(it) },
        activity = this
    )
}
