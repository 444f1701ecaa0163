/*
 * Hides the sheet, then clears loading; since hide suspends, the flag drops only once hiding ends.
 */
package app.info.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun resetSelection(sheetState: SheetState, loading: MutableState<Boolean>) {
    sheetState.hide()
    loading.value = false
}
