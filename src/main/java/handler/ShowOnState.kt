package handler

import androidx.compose.runtime.Composable
import app.prompt.HandlerResult
import app.prompt.ShowHandlerResult

/**
 * Draws the biometric prompt UI of the activity's current handler result (see [ShowHandlerResult]);
 * nothing while the state is not resolved yet.
 */
@Composable
internal fun ShowOnState(state: HandlerResult?) {
    if (state != null) {
        ShowHandlerResult(state)
    }
}
