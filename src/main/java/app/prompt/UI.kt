/*
 * Holds the Compose UI for the face-recognition flow. ShowHandlerResult draws something only when
 * the result is Available and its handler implements HuaweiFaceIdUIStateable. FaceIdState then
 * follows that handler's state flow and shows nothing while Idle, a not-recognised dialog, or a
 * recognising dialog that can cancel its session. FaceIDAnimationWithChangingClipSpecImpl loops a
 * Lottie animation over frames 0 to 120 until the status turns Success. It then plays from the
 * current frame to the end once and calls animationEnd when that finishes.
 */
package app.prompt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lifecycle.AppColors
import app.logging.Logger
import app.util.themeColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.utils.MiscUtils
import com.belmenix.app.R
import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdHandler
import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdUIStateable

@Composable
internal fun ShowHandlerResult(handlerResult: HandlerResult) {
    // The safe cast turns an Unavailable result into null, so nothing is drawn for it.
    val handler = (handlerResult as? HandlerResult.Available)?.handler
    if (handler != null) {
        if (handler is HuaweiFaceIdUIStateable) {
            FaceIdState(state = handler)
        }
    }
}

@Composable
fun FaceIDAnimationWithChangingClipSpecImpl(
    tState: HuaweiFaceIdUIStateable.PromptStatus,
    animationEnd: () -> Unit,
) {
    Logger.log("Calling FaceIDAnimationWithChangingClipSpecImpl")
    // The same value is used in dp for both width and height, giving a 100 by 100 dp animation.
    val logoSize = 100f
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.userpic),
    )
    // clipSpec and iterationsLottie are remembered state, so the assignments in the effect below
    // recompose and pass new values to animateLottieCompositionAsState.
    var clipSpec by remember {
        mutableStateOf<LottieClipSpec>(LottieClipSpec.Frame(min = 0, max = 120))
    }
    var iterationsLottie by remember {
        // Int.MAX_VALUE keeps the clip looping until the Success branch lowers it to 1.
        mutableStateOf(Int.MAX_VALUE)
    }
    val lottieAnimatable =
        animateLottieCompositionAsState(
            composition = composition,
            clipSpec = clipSpec,
            speed = 1.5f,
            iterations = iterationsLottie,
        )
    LottieAnimation(
        composition = composition,
        progress = { lottieAnimatable.progress },
        modifier =
            Modifier
                .width(logoSize.dp)
                .height(logoSize.dp),
    )
    // The effect is keyed on tState, so it reruns only when the status changes.
    LaunchedEffect(tState) {
        if (tState is HuaweiFaceIdUIStateable.PromptStatus.Success) {
            // The new start frame maps the overall progress onto the composition's frames; with
            // startFrame 0, endFrame 180 and progress 0.25 it starts at frame 45, and while
            // composition is null min stays null.
            Logger.log("SUCCESS TRANSITION! Changing Clipspec")
            // continue from the current frame and play the rest only once
            clipSpec =
                LottieClipSpec.Frame(
                    min = composition?.let { MiscUtils.lerp(it.startFrame, it.endFrame, lottieAnimatable.progress).toInt() },
                    max = null,
                )
            // A single iteration lets progress stop at 1, which the finished check below depends
            // on.
            iterationsLottie = 1
        }
    }
    if (tState == HuaweiFaceIdUIStateable.PromptStatus.Success) {
        // derivedStateOf recomposes readers only when the Boolean flips, not on every animation
        // frame.
        val isAnimationFinished by remember {
            derivedStateOf { lottieAnimatable.progress == 1f }
        }
        // This runs as an effect keyed on the finished flag, so animationEnd is called once each time
        // progress reaches 1.
        LaunchedEffect(isAnimationFinished) {
            if (isAnimationFinished) {
                animationEnd()
            }
        }
    }
}

@Composable
private fun NotRecognisedContent(state: HuaweiFaceIdUIStateable.FaceIDUIState.NotRecognised) {
    // The empty dismiss handler keeps back presses and outside taps from closing the dialog, so
    // only a state change removes it. With the platform width off, fillMaxWidth on the Surface
    // spans the window.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = themeColor(AppColors.background),
        ) {
            NotRecognisedDialogContent(state = state)
        }
    }
}

@Composable
fun RecognisingContent(continuable: HuaweiFaceIdHandler.Session) {
    // Unlike the not-recognised dialog, this one can be dismissed, and doing so goes through the
    // session's cancel().
    Dialog(
        onDismissRequest = { continuable.cancel() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        RecognisingDialogContent(continuable = continuable)
    }
}

@Composable
private fun FaceIdState(state: HuaweiFaceIdUIStateable) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val promptState by state.stateFlow().collectAsStateWithLifecycle()
    // promptState is a delegated property, which Kotlin cannot smart-cast, so each branch casts
    // explicitly.
    when (promptState) {
        HuaweiFaceIdUIStateable.FaceIDUIState.Idle -> {}
        is HuaweiFaceIdUIStateable.FaceIDUIState.NotRecognised ->
            NotRecognisedContent(state = promptState as HuaweiFaceIdUIStateable.FaceIDUIState.NotRecognised)
        is HuaweiFaceIdUIStateable.FaceIDUIState.Recognising ->
            RecognisingContent(continuable = (promptState as HuaweiFaceIdUIStateable.FaceIDUIState.Recognising).continuable)
    }
}
