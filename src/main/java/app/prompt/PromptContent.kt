package app.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biometric.BiometricPromptState
import biometric.BiometricStateSource.PromptAction
import biometric.PromptController
import com.belmenix.app.R
import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdHandler
import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdUIStateable

/** The confirm card asks to look at the camera when the prompt has no device-login fallback. */
internal val PromptAction.Authenticate.isMicAvailable: Boolean
    get() = !hasFallback

/** A cancellable prompt offers leaving it for the app's own (two-factor) login. */
internal val PromptAction.Authenticate.hasAlternateAction: Boolean
    get() = isCancellable

/** The confirm card's device-login row: ends the face prompt so the standard biometric prompt is shown. */
internal class ConfirmCardContentClick(
    private val state: PromptAction.Authenticate,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.prompt.useFallback()
    }
}

/** The confirm card's two-factor row: cancels the face prompt so the app's own login takes over. */
internal class ConfirmCardContentCancel(
    private val state: PromptAction.Authenticate,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.prompt.cancel()
    }
}

/** The state card's retry: starts the session's recognition again. */
internal class StateCardRetry(
    private val state: PromptController.Session,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.retry()
    }
}

/**
 * The state card's body for [status]: the face animation while the prompt runs (played to its end
 * on success), a retry button after a miss or an error.
 */
@Composable
internal fun PromptStatusContent(status: BiometricPromptState, onRetry: () -> Unit) {
    when (status) {
        BiometricPromptState.Failed, BiometricPromptState.Errored, BiometricPromptState.TimedOut ->
            TextButton(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(id = R.string.again), textAlign = TextAlign.Center)
            }

        else ->
            FaceIDAnimationWithChangingClipSpecImpl(
                tState = if (status == BiometricPromptState.Succeeded) {
                    HuaweiFaceIdUIStateable.PromptStatus.Success
                } else {
                    HuaweiFaceIdUIStateable.PromptStatus.Running
                },
                animationEnd = {},
            )
    }
}

/** The not-recognised dialog: the state card of the session, with its retry. */
@Composable
internal fun NotRecognisedDialogContent(state: HuaweiFaceIdUIStateable.FaceIDUIState.NotRecognised) {
    StateCardHost(state.continuable)
}

/** The recognising dialog: the state card of the running session, with a cancel row under it. */
@Composable
internal fun RecognisingDialogContent(continuable: HuaweiFaceIdHandler.Session) {
    Column {
        StateCardHost(continuable)
        TextButton(onClick = { continuable.cancel() }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(text = stringResource(id = android.R.string.cancel), color = Color.White, textAlign = TextAlign.Center)
        }
    }
}
