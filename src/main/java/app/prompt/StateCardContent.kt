/*
 * Shows the live status of a prompt session by collecting the session's status flow and passing
 * each value, together with a retry handler, to PromptStatusContent, followed by a fixed message
 * line.
 */
package app.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.logging.Logger
import biometric.PromptController
import com.belmenix.app.R

/**
 * Handles the main content of the state card based on the prompt status.
 */
@Composable
internal fun ColumnScope.StateCardContent(state: PromptController.Session) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Collection pauses while the lifecycle is below STARTED, and each new value recomposes
        // this column.
        val tState by state.statusFlow.collectAsStateWithLifecycle()

        // Runs on every recomposition, so the same status class name can be logged more than once.
        Logger.log("NEW tState: " + tState.javaClass.simpleName)
        val promptStatus = tState
        // Keyed on the session, so the retry handler survives status changes and is rebuilt only
        // for a new session.
        val onRetry = remember(state) { StateCardRetry(state, 0) }
        PromptStatusContent(
            status = promptStatus,
            onRetry = onRetry
        )
        // This message sits under every status, since nothing here depends on tState.
        Text(
            text = stringResource(id = R.string.prompt_messageLockedOut1),
            modifier = Modifier.padding(
                top = 8.dp
            ),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
