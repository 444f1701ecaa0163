/*
 * Shows the quickbet panel dimmed and disabled, and over it, centered in the same Box, a looping
 * Lottie animation with a message below. onEvent is handed only to QuickbetPanel, and the overlay
 * itself takes no input.
 */
package app.info.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.bet.quickbet.FreebetInfosForQuickbet
import app.bet.quickbet.QuickbetInfo
import app.events.ViewModelUtils
import app.events.ui.JalveDorEvent
import compose.LocalAppDimens

@Composable
fun renderQuickbetInfo(
    quickbetInfo: QuickbetInfo,
    freebetInfos: FreebetInfosForQuickbet,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onEvent: (JalveDorEvent) -> Unit,
) {
    val companionModifier = androidx.compose.ui.Modifier
    Box(modifier = modifier) {
        // The panel stays visible but dimmed and disabled while the bet is being placed.
        QuickbetPanel(infos = quickbetInfo, freebetInfos = freebetInfos, dimmed = true, enabled = false, onEvent = onEvent)

        // The column is emitted after QuickbetPanel within the same outer box, and it is placed
        // with androidx.compose.ui.Alignment.Center.
        Column(modifier = companionModifier.align(Alignment.Center)) {
            // The composition loads from the raw resource asynchronously. compositionResult.value
            // is null until parsing finishes, and LottieAnimation draws nothing while it is null.
            val compositionResult = com.airbnb.lottie.compose.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.RawRes(2131820549))
            // The looping state is read only inside the progress lambda, which LottieAnimation
            // calls while drawing, so each frame updates the drawing without recomposing this
            // column.
            val loopingAnimation = ViewModelUtils.rememberLoopingAnimation(
                compositionResult.value,
                null, 1.5f, Int.MAX_VALUE)
            val animationVal = compositionResult.value

            // progress is rebuilt whenever loopingAnimation changes, so a new loopingAnimation
            // never keeps a stale progress lambda.
            val progress = remember(loopingAnimation) { { loopingAnimation.value } }

            // fillMaxWidth(0.5f) takes half the width the column allows. Because the message text
            // fills that whole width, a 360dp Box gives a 180dp animation, scaled with Fit to keep
            // its aspect ratio.
            com.airbnb.lottie.compose.LottieAnimation(
                composition = animationVal, progress = progress,
                modifier = companionModifier.fillMaxWidth(0.5f).align(Alignment.CenterHorizontally),
                contentScale = androidx.compose.ui.layout.ContentScale.Fit)

            val dimens = LocalAppDimens.current
            // spacingLarge on top separates the message from the animation, and the horizontal
            // padding after fillMaxWidth makes the centered lines wrap inside the width minus
            // spacingMedium per side.
            Text(stringResource(2131886696),
                companionModifier.fillMaxWidth(1f)
                    .padding(top = dimens.spacingLarge)
                    .padding(horizontal = dimens.spacingMedium),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge)
        }
    }
}
