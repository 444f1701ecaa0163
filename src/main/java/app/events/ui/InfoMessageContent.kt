/*
 * Draws a 16 sp info icon tinted with the info color that shows a tooltip when tapped. The tap
 * launches a coroutine in the given scope because TooltipState.show suspends.
 */
package app.events.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import app.ui.text.nonScaled
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.ExperimentalMaterial3Api
import compose.LocalAppDimens
import kotlinx.coroutines.launch

/**
 * Clickable info icon of an info message
 */
@OptIn(ExperimentalMaterial3Api::class)
class InfoMessageContent(
    private val onAction: CoroutineScope,
    private val dataModel: TooltipState,
) {
    @Composable
    operator fun invoke() {
        // The order matters: the outer start padding stays outside the circular clip, and clip
        // comes before clickable so the tap area and ripple are cut to the circle. The inner
        // padding then enlarges that circle around the icon.
        val modifier = Modifier
            .padding(start = LocalAppDimens.current.spacing)
            .clip(CircleShape)
            .clickable { onAction.launch { dataModel.show() } }
            .padding(LocalAppDimens.current.spacing)
        EventIcon(
            modifier = modifier,
            size = 16.sp.nonScaled(),
            icon = SportIconFactory.fromIconName("styles-message-icon-info"),
            tint = AppColors.info,
        )
    }
}
