/*
 * Shows a modal bottom sheet with the bottom-bar tutorial: a looping animation, a title, a
 * description and a continue button. The first overload remembers a sheet state that cannot rest
 * half open and passes it to the second, which builds the sheet. Dismissing the sheet by the
 * scrim, a swipe or the back gesture calls dismiss(false). The continue button instead goes
 * through BottomSheetContentLambda, which hides the sheet and then calls dismiss(true), so the
 * caller can tell the two exits apart.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belmenix.app.R
import app.adaptive.textButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import compose.LocalAppDimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomBarTutorialBottomSheet(
    uiModel: BottomBarTutorialUiModel,
    first: Modifier = Modifier
) {
    // skipPartiallyExpanded = true opens the sheet fully and hides it without stopping at a
    // half-open state.
    BottomBarTutorialBottomSheet(
        uiModel,
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        first
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomBarTutorialBottomSheet(
    onDismissed: BottomBarTutorialUiModel,
    sheetState: SheetState,
    first: Modifier = Modifier
) {
    // The rounded top corners match the sheet's white background, and the scrim darkens the screen
    // behind it to 70% black.
    ModalBottomSheet(
        onDismissRequest = { onDismissed.dismiss(false) },
        modifier = first,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.7f)
    ) {
        // The sheet's ColumnScope is passed on, and the shared sheet state lets the continue
        // button animate this same sheet closed.
        BottomSheetContentLambda(sheetState, onDismissed)(this)
    }
}

@Composable
fun BottomBarTutorialContent(
    onContinue: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The animation is a raw resource referenced by a numeric id; it loops forever at 1.5
        // times normal speed.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131820550))
        val progress by animateLottieCompositionAsState(
            composition,
            speed = 1.5f,
            iterations = LottieConstants.IterateForever
        )
        // Progress is passed as a lambda, so the value is read when the animation asks for it
        // rather than when this composable runs.
        LottieAnimation(
            composition,
            { progress },
            Modifier.height(150.dp).fillMaxWidth()
        )

        val title = stringResource(R.string.bottom_bar_tutorial_title)
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge
        )

        // Spacing between title and body
        Spacer(Modifier.height(LocalAppDimens.current.textSpacing))

        // Description
        val subtitle = stringResource(R.string.bottom_bar_tutorial_description)
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(LocalAppDimens.current.contentPadding))
        val continueButtonText = stringResource(R.string.bottom_bar_tutorial_btn)
        // The button fills the width and calls onContinue directly; the caller decides how to hide
        // the sheet.
        textButton(Modifier.fillMaxWidth(), continueButtonText, onClick = onContinue)
    }
}
