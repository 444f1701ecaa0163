package app.info.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bet.quickbet.FreebetInfosForQuickbet
import app.bet.quickbet.QuickFreeBet
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import app.ui.text.nonScaled
import app.lifecycle.AppColors
import compose.LocalAppDimens

/**
 * The quickbet's freebets, one row each: the selection checkbox ([FreeBetInput]), then the
 * freebet's name and amount, and the info icon that opens its details. Ticking a row reports its bonus id to [onFreebetSelected], unticking it null.
 */
@Composable
internal fun freebetList(
    freebetInfos: FreebetInfosForQuickbet,
    enabled: Boolean,
    onFreebetSelected: (Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        for (freebet in freebetInfos.freebets) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.spacingS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FreeBetInput(freebetInfos, freebet, enabled, onFreebetSelected)()
                Text(
                    text = freebet.name,
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(text = freebet.amount, color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
                FreebetDetailsButton(freebet)
            }
        }
    }
}

/** The info icon of a freebet row: opens the freebet's details in a bottom sheet ([JalveDorSheetContent]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FreebetDetailsButton(freebet: QuickFreeBet) {
    // True while the sheet is shown; the sheet's button hides it and then clears this.
    val shown = remember { mutableStateOf(false) }
    EventIcon(
        modifier = Modifier.clickable { shown.value = true }.padding(LocalAppDimens.current.spacingS),
        size = 22.sp.nonScaled(),
        icon = SportIconFactory.fromIconName("styles-message-icon-info"),
        tint = AppColors.infoIcon,
    )
    if (shown.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        ModalBottomSheet(onDismissRequest = { shown.value = false }, sheetState = sheetState, containerColor = Color.White) {
            JalveDorSheetContent(freebet, scope, sheetState, shown)(this)
        }
    }
}
