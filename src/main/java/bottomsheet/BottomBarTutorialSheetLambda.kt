/*
 * Closes the tutorial sheet when the user presses continue: hide suspends until the sheet has
 * animated away, and only then is dismiss(true) called.
 */
package bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomBarTutorialSheetLambda(
    private val sheetState: SheetState,
    private val onDismissed: BottomBarTutorialUiModel
) {
    suspend operator fun invoke() {
        sheetState.hide()
        onDismissed.dismiss(true)
    }
}
