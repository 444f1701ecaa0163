/*
 * Fills the tutorial sheet with BottomBarTutorialContent and links its continue button to
 * BottomBarTutorialSheetLambda, launched in a coroutine scope tied to this composition. The
 * content is padded by the app's dimensions, and a spacer as tall as the navigation bar keeps it
 * clear of the system bar.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import compose.LocalAppDimens

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetContentLambda(
    private val sheetState: SheetState,
    private val onDismissed: BottomBarTutorialUiModel
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        // The scope is cancelled when this content leaves the composition, which also stops any
        // hide still running.
        val scope = rememberCoroutineScope()
        BottomBarTutorialContent(
            onContinue = {
                scope.launch { BottomBarTutorialSheetLambda(sheetState, onDismissed)() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.contentPadding)
                .padding(bottom = LocalAppDimens.current.bottomPadding)
        )
        // Sized from the navigation bar insets, so the button stays above the system navigation
        // bar on devices that draw content edge to edge.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
