package app.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.prompt.HandlerResult
import app.prompt.ShowHandlerResult
import app.viewmodels.SplashViewModel
import biometric.AuthenticationState
import com.belmenix.app.ui.activities.SplashActivity

/**
 * The splash page: the version text, the button that continues into the app, the debug-settings
 * entry when the view state allows it, and the snackbar host. Each side effect of the view model is
 * run by [SplashScreenEffect] (again when the biometric state resolves), which reports back through
 * [onEvent] and routes through the activity.
 */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    dialogState: AuthenticationState,
    pageContent: SplashViewModel.State,
    onEvent: (SplashViewModel.ViewEvent) -> Unit,
    activity: SplashActivity,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The biometric prompt's own dialog (Huawei face ID) while an authenticator is available.
    if (dialogState is AuthenticationState.Authenticated) {
        ShowHandlerResult(HandlerResult.Available(dialogState.authenticator))
    }

    LaunchedEffect(pageContent.sideEffect, dialogState) {
        SplashScreenEffect(
            effect = pageContent.sideEffect,
            onFidNavigate = activity,
            onEvent = onEvent,
            snackbarHostState = snackbarHostState,
            context = context,
            biometricState = dialogState,
            onError = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() },
        )()
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Button(onClick = { onEvent(SplashViewModel.ViewEvent.ContinueClicked) }, content = SplashScreenKt.buttonContent)
            if (pageContent.viewState.showDebugSettingButton) {
                val openDebugSettings = remember(activity) { DismissRunnable(activity) }
                TextButton(onClick = openDebugSettings) { Text("Debug settings") }
            }
            Text(pageContent.viewState.versionText)
        }
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            SplashScreenContent(snackbarHostState)()
        }
    }
}
