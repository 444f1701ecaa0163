package app.info.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.bet.quickbet.FreebetInfosForQuickbet
import app.lifecycle.AppColors
import compose.LocalAppDimens

/**
 * The quickbet's freebets, one row each: the selection checkbox ([FreeBetInput]), then the
 * freebet's name and amount. Ticking a row reports its bonus id to [onFreebetSelected], unticking it null.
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
            }
        }
    }
}
