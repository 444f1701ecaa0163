/*
 * Renders the freebet details and action button in a fixed, non-interactive state. JalvedorDetails
 * is disabled and gets a no-op event handler, and QuickbetActionButton shows a placeholder option
 * with a no-op click. Both are stacked in a column with medium vertical padding, inside a Box that
 * carries the caller's modifier.
 */
package app.info.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bet.quickbet.FreebetInfosForQuickbet
import app.bet.quickbet.QuickbetInfo
import app.events.ui.JalveDorEvent
import compose.LocalAppDimens

@Composable
fun renderFreebetInfo(
    infos: QuickbetInfo, freebetInfos: FreebetInfosForQuickbet, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    val companionModifier = androidx.compose.ui.Modifier
    Box(modifier = modifier) {
        Column(
            modifier = companionModifier.padding(vertical = LocalAppDimens.current.spacingMedium)
        ) {
            // The no-op event lambda is remembered once, so the disabled details keep the same
            // instance across recompositions.
            val onItemEvent = remember { { _: JalveDorEvent -> } }
            JalvedorDetails(
                infos = infos,
                freebetInfos = freebetInfos,
                enabled = false, onEvent = onItemEvent
            )
            // Built from the bare Modifier, so the button spans the column's width without
            // inheriting the caller's modifier.
            val fillMaxWidth2 = companionModifier.fillMaxWidth(1f)
            // The label is resolved with stringResource, so it follows the current locale, and the
            // option is rebuilt on every recomposition.
            val placeholderOption = BetOption.PlaceholderOption(
                stringResource(2131886686),
                false
            )
            // The same remember pattern as above, so the no-op click lambda is created once.
            val onButtonClick = remember { {} }
            QuickbetActionButton(
                fillMaxWidth2, placeholderOption, onButtonClick
            )
        }
    }
}
