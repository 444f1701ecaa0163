/*
 * Opens a Material 3 modal sheet that goes straight to fully expanded, because the partially
 * expanded stop is skipped. The sheet has a white body, 10dp rounded top corners and a black scrim
 * at 70% alpha. Its content is BottomSheetContent for the given URL, and dismissal is reported
 * through onDismissRequest.
 */
package app.bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showWebBottomSheet(absoluteUrl: String, onDismissRequest: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The wrapper is rebuilt only when the caller passes a new onDismissRequest.
    val onDismiss = remember(onDismissRequest) { { onDismissRequest() } }
    // A new instance is made on every recomposition; the page state still survives because its
    // holder is remembered by URL inside invoke.
    val content = BottomSheetContent(absoluteUrl)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.7f)
    ) {
        content(this)
    }
}
