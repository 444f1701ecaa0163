package app.info.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bet.quickbet.QuickFreeBet
import app.bet.quickbet.FreebetInfosForQuickbet
import app.lifecycle.AppColors
import compose.LocalAppDimens

class FreeBetInput(
    private val selection: FreebetInfosForQuickbet,
    private val limits: QuickFreeBet,
    private val enabled: Boolean,
    private val onSelected: (Int?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // bonusId is a non-null Int, so a null selectedFreebetBonusId never counts as selected.
        val selected = selection.selectedFreebetBonusId == limits.bonusId
        val contentColor = AppColors.primary
        val checkboxColors = CheckboxDefaults.colors(checkedColor = contentColor)
        val step = LocalAppDimens.current.spacing
        val modifier = Modifier.padding(vertical = step)
        // Only selectable while no other free bet is chosen
        val isEnabled = enabled && limits.canBeUsed &&
            (selection.selectedFreebetBonusId == null || selection.selectedFreebetBonusId == limits.bonusId)
        // Keyed on onSelected and limits so that a changed callback or bonus is picked up. The
        // checked value decides: ticking reports this bonusId, unticking reports none.
        val onCheckedChange = remember(onSelected, limits) {
            { checked: Boolean -> onSelected(limits.bonusId.takeIf { checked }) }
        }
        Checkbox(
            checked = selected,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = isEnabled,
            colors = checkboxColors,
        )
    }
}
