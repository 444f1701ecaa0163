package app.alrador.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import dialog.ContinuationCallback

/**
 * Reality Check pop-up card.
 */
@Composable
internal fun AlraDorDialogContent(
    dialogVisuals: AlraDorDialogVisuals,
    callback: ContinuationCallback
) {
    // A full-width card with 4dp corners on the app card background. All inner layout lives in
    // AlraDorCardContent.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
    ) {
        AlraDorCardContent(dialogVisuals, callback)
    }
}
