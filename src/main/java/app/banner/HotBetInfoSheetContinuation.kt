/*
 * Awaits the sheet's show animation, then runs onComplete; cancellation during show skips
 * onComplete.
 */
package app.banner

import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hotBetInfoSheetContinuation(sheetState: SheetState, onComplete: () -> Unit) {
  sheetState.show()
  onComplete()
}
