/*
 * Draws the body of a confirmation prompt card: an animation, a message that depends on whether a
 * microphone is available, and a stack of tappable text rows split by thin divider lines. Rows
 * appear or not according to fields of the PromptAction.Authenticate state. Each row's click
 * handler is an object built from the state and an integer, remembered per state, so a new handler
 * is made only when the state instance changes. The cancel row is always present and always last.
 */
package app.prompt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shared.ConfirmCardContentDismiss
import com.belmenix.app.R
import biometric.BiometricStateSource.PromptAction
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Must be called inside a ColumnScope, yet lays its content out in its own nested Column, centred
 * horizontally with 8 dp top padding.
 */
@Composable
internal fun ColumnScope.ConfirmCardContent(state: PromptAction.Authenticate) {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition is null until the raw resource has been parsed, so the 100 dp animation
        // box can be blank at first; once loaded, LottieAnimation plays it once by default.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_confirm))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .width(100.dp)
                .height(100.dp)
        )
        // With a microphone available the second confirm message is shown, otherwise the first;
        // for example, isMicAvailable false picks prompt_messageConfirm1 and also reveals the
        // global-auth row below.
        Text(
            text = if (state.isMicAvailable) {
                stringResource(id = R.string.prompt_messageConfirm2)
            } else {
                stringResource(id = R.string.prompt_messageConfirm1)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 8.dp),
            color = Color.White,
            textAlign = TextAlign.Center
        )
        // Divider line
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 0.5.dp)
                .background(color = Color.LightGray, shape = RectangleShape)
        )
        // The global-auth row and its trailing divider exist only when no microphone is available,
        // the same condition that selected the first confirm message.
        if (!state.isMicAvailable) {
            val text = stringResource(id = R.string.prompt_messageGoGlobalAuth)
            val color = MaterialTheme.colorScheme.primary
            val modifier = Modifier.fillMaxWidth()
            // Each row owns its own interaction source, so press and ripple state are never shared
            // between rows.
            val clickInteraction = remember { MutableInteractionSource() }
            val indication = ripple()
            // Keyed on state, so recompositions reuse the same handler and a different state
            // object gets a fresh one.
            val onClick = remember(state) { ConfirmCardContentClick(state, 0) }
            Text(
                text = text,
                modifier = modifier
                    .clickable(
                        interactionSource = clickInteraction,
                        indication = indication,
                        onClick = onClick
                    )
                    .padding(all = 12.dp),
                color = color,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 0.5.dp)
                    .background(color = Color.LightGray, shape = RectangleShape)
            )
        }
        // This row depends only on hasAlternateAction, not on the microphone check, so none, one
        // or both optional rows can appear above the cancel row.
        if (state.hasAlternateAction) {
            val text = stringResource(id = R.string.prompt_messageUse2fa)
            val color = MaterialTheme.colorScheme.primary
            val modifier = Modifier.fillMaxWidth()
            val clickInteraction = remember { MutableInteractionSource() }
            val indication = ripple()
            // Same remember pattern as the row above, but with a handler of a different type built
            // from the same state.
            val onClick = remember(state) { ConfirmCardContentCancel(state, 0) }
            Text(
                text = text,
                modifier = modifier
                    .clickable(
                        interactionSource = clickInteraction,
                        indication = indication,
                        onClick = onClick
                    )
                    .padding(all = 12.dp),
                color = color,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 0.5.dp)
                    .background(color = Color.LightGray, shape = RectangleShape)
            )
        }

        // The cancel row is unconditional and uses the platform's own cancel string, which the
        // system localises; no divider follows it because it closes the column.
        val text = stringResource(id = android.R.string.cancel)
        val color = MaterialTheme.colorScheme.primary
        val modifier = Modifier.fillMaxWidth()
        val clickInteraction = remember { MutableInteractionSource() }
        val indication = ripple()
        // Unlike the two handlers above, ConfirmCardContentDismiss comes from app.shared and is
        // given 1 rather than 0.
        val onClick = remember(state) { ConfirmCardContentDismiss(state, 1) }
        Text(
            text = text,
            modifier = modifier
                .clickable(
                    interactionSource = clickInteraction,
                    indication = indication,
                    onClick = onClick
                )
                .padding(all = 12.dp),
            color = color,
            textAlign = TextAlign.Center
        )
    }
}
