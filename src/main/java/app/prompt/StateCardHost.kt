/*
 * Wraps the session's status content in a full-width card with 8 dp rounded corners and the app's
 * card background colour, sized to the height of its content.
 */
package app.prompt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import androidx.compose.material3.CardDefaults
import biometric.PromptController

/**
 * Hosts the state-dependent prompt UI in a card.
 */
@Composable
internal fun StateCardHost(state: PromptController.Session) {
    // The content lambda runs in the card's ColumnScope, which StateCardContent needs as its
    // receiver.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(AppColors.cardBackground),
        content = {
            StateCardContent(state)
        }
    )
}
