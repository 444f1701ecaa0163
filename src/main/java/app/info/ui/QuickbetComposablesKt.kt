/*
 * Renders a quick-bet panel in Compose: a details block with the game name, an optional freebet
 * list, the formatted odd, the stake, the computed payout, an optional tax note and an optional
 * error, then one action button and a close icon. QuickbetPanel passes the same QuickbetInfo and
 * FreebetInfosForQuickbet to JalvedorDetails and JalvedorActionButtons. Both read jalvedor.error,
 * so the error message shown and the button chosen always match. Apart from two local booleans,
 * one for the stake dialog and one for the tax web sheet, nothing here changes state. Every user
 * action leaves as a JalveDorEvent or a click callback, and the screen only updates when the
 * caller supplies new data.
 */
package app.info.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.ui.JalveDorEvent
import app.bet.quickbet.FreebetInfosForQuickbet
import app.bet.quickbet.QuickbetInfo
import app.bottomsheet.showWebBottomSheet
import app.lifecycle.AppColors
import format.NumberFormatSpec
import format.OddsFormatter
import format.formatMoney
import app.sporticon.EventIcon
import app.nav.InquiryOrigin
import app.sporticon.SportIconFactory
import app.stake.BetKeyboardButton
import app.stake.StakeDialog
import compose.LocalAppDimens
import compose.AppDimens
import app.ui.text.nonScaled
import com.belmenix.app.R
import com.belmenix.app.entities.domain.QuickbetError
import com.belmenix.app.entities.domain.TaxDescription

/**
 * Draws a full-width Text that acts as a button filled with option.code. When option.enabled is
 * false, the fill drops to 70% alpha and clicks are ignored. The padding before clip and
 * background forms a margin outside the rounded fill. The vertical padding after clickable sits
 * inside the fill, so the whole padded area takes taps.
 */
@Composable
internal fun QuickbetActionButton(modifier: Modifier, option: BetOption, onClick: () -> Unit) {
    Text(
        text = option.text,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = LocalAppDimens.current.spacingS)
            .padding(horizontal = LocalAppDimens.current.spacingS)
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .background(if (!option.enabled) option.code.copy(alpha = 0.7f) else option.code)
            .clickable(enabled = option.enabled, onClick = onClick)
            .padding(vertical = LocalAppDimens.current.spacingL),
        color = AppColors.buttonText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}
@Composable
internal fun JalvedorDetails(modifier: Modifier = Modifier, infos: QuickbetInfo, freebetInfos: FreebetInfosForQuickbet, enabled: Boolean, onEvent: (JalveDorEvent) -> Unit) {
    // Held with remember, so it survives recomposition but not leaving the composition; it only
    // decides whether StakeDialog is shown.
    var showStakeDialog by remember { mutableStateOf(false) }
    val jalvedor = infos.jalvedor
    if (showStakeDialog) {
        // A confirmed stake is not written into jalvedor here; it goes out as StakeChange, and the
        // amount changes only when the caller sends new infos. This composable clears the flag
        // only in onDismissRequest. winCalculation is the same function used below for the payout,
        // so the dialog's preview and the panel agree.
        StakeDialog(
            modifier = Modifier.fillMaxWidth(),
            rate = jalvedor.odd,
            amount = jalvedor.stake,
            currency = jalvedor.currency,
            onStakeConfirmed = { onEvent(JalveDorEvent.StakeChange(it)) },
            onDismissRequest = { showStakeDialog = false },
            winCalculation = jalvedor.winCalculation
        )
    }
    Column(modifier = modifier) {
        AppTextRow@ Unit
        // The end padding uses closeButtonInset, which leaves room at the end where QuickbetPanel
        // overlays its close icon at TopEnd.
        Text(
            text = jalvedor.gameName,
            modifier = Modifier.padding(start = AppDimens.current.spacingS, end = AppDimens.current.closeButtonInset).fillMaxWidth(),
            color = AppColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.titleLarge
        )
        // With an empty freebet list, the list and its divider are skipped entirely and the stake
        // row follows the name directly.
        if (freebetInfos.freebets.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppDimens.current.spacingL))
            // The chosen freebet is not stored here; it goes out as FreebetSelectionChange and
            // comes back through freebetInfos.selectedFreebetBonusId.
            freebetList(freebetInfos = freebetInfos, enabled = enabled, onFreebetSelected = { onEvent(JalveDorEvent.FreebetSelectionChange(it)) })
            HorizontalDivider(
                modifier = Modifier.padding(top = AppDimens.current.spacingXs).fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.divider
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.current.spacingM).padding(horizontal = AppDimens.current.spacingS),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(R.string.uic_stake_amount) + ":", modifier = Modifier, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.width(AppDimens.current.spacingS))
            Row {
                val uiOddFormat = jalvedor.oddFormat
                // Keyed on both the odd and its format, so formatOdds runs again only when one of
                // them changes, not on every recomposition.
                val oddFormatedToString = remember(jalvedor.odd, uiOddFormat) {
                    OddsFormatter.formatOdds(jalvedor.odd, uiOddFormat)
                }
                Text(
                    text = oddFormatedToString,
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleMedium
                )
                // Invisible currency keeps the odd aligned with the amounts below
                Text(text = jalvedor.currency, modifier = Modifier.alpha(0f).padding(start = AppDimens.current.spacingXs, end = 2.dp), style = MaterialTheme.typography.titleLarge)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.current.spacingXxs).padding(horizontal = AppDimens.current.spacingS),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.uic_expected_payout) + ":", modifier = Modifier, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.width(AppDimens.current.spacingXs))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The stake can be edited only when enabled is true and no freebet is selected.
                // For example, with enabled true and selectedFreebetBonusId set, the button is
                // disabled and the onClick guard would not open the dialog either. Clearing the
                // freebet selection re-enables it.
                BetKeyboardButton(
                    text = formatMoney(jalvedor.stake, NumberFormatSpec.Money(null, true)),
                    isPrimary = false,
                    onClick = { if (freebetInfos.selectedFreebetBonusId == null) showStakeDialog = true },
                    modifier = Modifier.fillMaxWidth(0.5f),
                    enabled = enabled && freebetInfos.selectedFreebetBonusId == null
                )
                Text(text = jalvedor.currency, modifier = Modifier.padding(start = AppDimens.current.spacingXxs, end = 2.dp), style = MaterialTheme.typography.titleLarge)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.current.spacingS),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tax row takes taps only when a description exists and the panel is enabled; the
            // info icon appears under the same existence check.
            val hasTaxDescription = jalvedor.taxDescription != null
            Row(
                modifier = Modifier.clickable(enabled = enabled && hasTaxDescription, onClick = { onEvent(JalveDorEvent.TaxInfoVisibilityToggle) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.uic_tax_headline) + ":", modifier = Modifier.padding(vertical = AppDimens.current.spacingXs), color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
                if (hasTaxDescription) {
                    EventIcon(modifier = Modifier.padding(8.dp), size = 22.sp.nonScaled(), icon = SportIconFactory.fromIconName("styles-message-icon-info"), tint = AppColors.infoIcon)
                }
            }
            Spacer(modifier = Modifier.width(AppDimens.current.spacingS))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The payout is recomputed on each composition from the current stake and odd
                // through winCalculation, then formatted with the same money spec as the stake
                // button.
                Text(
                    text = formatMoney(jalvedor.winCalculation(jalvedor.stake, jalvedor.odd), NumberFormatSpec.Money(null, true)),
                    color = AppColors.winAmount,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = jalvedor.currency, modifier = Modifier.padding(start = AppDimens.current.spacingXs, end = 2.dp), color = AppColors.winAmount, style = MaterialTheme.typography.titleLarge)
            }
        }
        val taxDescription = jalvedor.taxDescription
        if (taxDescription != null) {
            // Expansion is read from the data, not from local state, so the section stays open or
            // closed as the caller last set it.
            if (taxDescription.taxInfoExpanded) {
                TaxDescriptionSection(description = taxDescription, enabled = enabled)
            }
        }
        // The error message sits below the amounts. Its kind also decides which action button
        // JalvedorActionButtons shows.
        val error = jalvedor.error
        if (error != null) {
            // The casts in both lambdas hold because JalvedorErrorMessage calls onDepositTextClick
            // only in its NotEnoughMoney branch and onMoreInfoTextClick only in its ShowInfoUrl
            // branch. The URL strings are parsed into Uri before they go into the events.
            JalvedorErrorMessage(
                error = error,
                enabled = enabled,
                onDepositTextClick = { onEvent(JalveDorEvent.ErrorDepositTextClick(Uri.parse((it as QuickbetError.NotEnoughMoney).absolutePayinUrl))) },
                onMoreInfoTextClick = { onEvent(JalveDorEvent.MoreErrorInfoTextClick(Uri.parse((it as QuickbetError.ShowInfoUrl).infoAbsoluteUrl))) }
            )
        }
    }
}
/**
 * Shows exactly one button, chosen by jalvedor.error. BetLocked and BetExpired get an
 * error-coloured button wired to onDeleteButtonClick, and OddsChanged gets a refresh button. Any
 * other error, or no error, gets the betting button wired to onSaveButtonClick. Only the betting
 * button checks the stake; the other two depend only on enabled.
 */
@Composable
internal fun JalvedorActionButtons(modifier: Modifier = Modifier, infos: QuickbetInfo, freebetInfos: FreebetInfosForQuickbet, enabled: Boolean, onDeleteButtonClick: () -> Unit, onRefreshButtonClick: () -> Unit, onSaveButtonClick: () -> Unit) {
    val jalvedor = infos.jalvedor
    val jalvedorError = jalvedor.error
    if (jalvedorError is QuickbetError.BetLocked || jalvedorError is QuickbetError.BetExpired) {
        // Both error kinds share the delete action and colour, and only the label differs between
        // BetLocked and BetExpired.
        val buttonText = if (jalvedorError is QuickbetError.BetLocked) stringResource(R.string.BUWWHST) else stringResource(R.string.BUDEL)
        QuickbetActionButton(modifier = modifier, option = BetOption.ValueOption(AppColors.error, buttonText, enabled), onClick = onDeleteButtonClick)
    } else if (jalvedorError is QuickbetError.OddsChanged) {
        QuickbetActionButton(modifier = modifier, option = BetOption.IdOption(AppColors.buttonOddsChanged, stringResource(R.string.uic_odd_has_changed_action), enabled), onClick = onRefreshButtonClick)
    } else {
        // The label switches to the freebet text as soon as any freebet is selected, whatever the
        // stake.
        val bettingButtonText = if (freebetInfos.selectedFreebetBonusId != null) stringResource(R.string.uic_book_free_bet) else stringResource(R.string.BetButtonText)
        // The button is enabled only when the stake is above zero and the panel is enabled. For
        // example, a stake of 0 with enabled true still gives a disabled button, and so does a
        // stake of 5 with enabled false.
        QuickbetActionButton(modifier = modifier, option = BetOption.PlaceholderOption(bettingButtonText, jalvedor.stake > 0 && enabled), onClick = onSaveButtonClick)
    }
}
/**
 * Shows a warning icon beside error.errorMessage on the error background. An extra underlined link
 * appears only for NotEnoughMoney and ShowInfoUrl. Each link hands the same error object back to
 * its callback, so the caller can read the URL from that subtype.
 */
@Composable
internal fun JalvedorErrorMessage(modifier: Modifier = Modifier, error: QuickbetError, enabled: Boolean, onDepositTextClick: (QuickbetError) -> Unit, onMoreInfoTextClick: (QuickbetError) -> Unit) {
    Row(
        modifier = modifier
            .padding(top = LocalAppDimens.current.spacingS)
            .padding(horizontal = LocalAppDimens.current.spacingS)
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .background(AppColors.errorBackground)
    ) {
        EventIcon(
            modifier = Modifier.padding(start = LocalAppDimens.current.spacingS, top = LocalAppDimens.current.spacingM),
            size = 22.sp.nonScaled(),
            icon = SportIconFactory.fromIconName("styles-message-icon-warning-full"),
            tint = AppColors.error
        )
        Column(modifier = Modifier.padding(LocalAppDimens.current.spacingS).fillMaxWidth()) {
            Text(text = error.errorMessage, style = MaterialTheme.typography.bodyLarge)
            // Any other error kind adds no link, so those errors show only their message.
            when (error) {
                is QuickbetError.NotEnoughMoney -> {
                    Text(
                        text = stringResource(R.string.uic_deposit_more_cash_action),
                        modifier = Modifier.clickable(enabled = enabled, onClick = { onDepositTextClick(error) }).padding(top = LocalAppDimens.current.spacingXs),
                        color = AppColors.link,
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                is QuickbetError.ShowInfoUrl -> {
                    Text(
                        text = stringResource(R.string.BVMORE),
                        modifier = Modifier.clickable(enabled = enabled, onClick = { onMoreInfoTextClick(error) }).padding(top = LocalAppDimens.current.spacingXs),
                        color = AppColors.link,
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                else -> {}
            }
        }
    }
}
@Composable
internal fun QuickbetPanel(modifier: Modifier = Modifier, infos: QuickbetInfo, freebetInfos: FreebetInfosForQuickbet, dimmed: Boolean = false, enabled: Boolean, onEvent: (JalveDorEvent) -> Unit) {
    // Dimming changes only the alpha, to 0.1, and does not block taps; input is gated separately
    // by enabled, which every clickable here checks.
    Box(modifier = modifier.alpha(if (dimmed) 0.1f else 1.0f)) {
        Column(modifier = Modifier.padding(vertical = LocalAppDimens.current.spacingS)) {
            JalvedorDetails(infos = infos, freebetInfos = freebetInfos, enabled = enabled, onEvent = onEvent)
            // The delete event carries the event, outcome and market ids. The save event carries
            // the current stake and the selected freebet id, which is null when no freebet is
            // chosen.
            JalvedorActionButtons(infos = infos, freebetInfos = freebetInfos, enabled = enabled, onDeleteButtonClick = {
                onEvent(JalveDorEvent.DeleteBetButtonClick(infos.eventId, infos.outcomeId, infos.marketId))
            }, onRefreshButtonClick = {
                onEvent(JalveDorEvent.RefreshOddsButtonClick)
            }, onSaveButtonClick = {
                onEvent(JalveDorEvent.SaveButtonClick(infos.jalvedor.stake, freebetInfos.selectedFreebetBonusId))
            })
        }
        // Placed after the Column inside the Box, so it draws on top at TopEnd. Its size is
        // spacingM twice plus iconSize. The padding after clickable shrinks the drawn icon but not
        // the tap area.
        EventIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(LocalAppDimens.current.spacingM * 2 + LocalAppDimens.current.iconSize)
                .clickable(enabled = enabled, onClick = { onEvent(JalveDorEvent.CloseComponentClick) })
                .padding(LocalAppDimens.current.spacingS),
            size = 18.sp.nonScaled(),
            icon = SportIconFactory.fromIconName("styles-cross"),
            tint = AppColors.closeIcon
        )
    }
}
/**
 * Shows the tax info text with a more-info link that opens detailsAbsoluteUrl in a web bottom
 * sheet. Whether the sheet shows depends on a remembered local flag. The flag is lost when the
 * section leaves the composition, for example when the caller collapses the tax info.
 */
@Composable
internal fun TaxDescriptionSection(modifier: Modifier = Modifier, description: TaxDescription, enabled: Boolean) {
    var onMoreInfoClick by remember { mutableStateOf(false) }
    if (onMoreInfoClick) {
        // While the flag is true, showWebBottomSheet is called on every composition of this
        // section; dismissing the sheet resets the flag, which removes the call.
        showWebBottomSheet(absoluteUrl = description.detailsAbsoluteUrl, onDismissRequest = { onMoreInfoClick = false })
    }
    Row(
        modifier = modifier
            .padding(top = LocalAppDimens.current.spacingS)
            .padding(horizontal = LocalAppDimens.current.spacingS)
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .background(AppColors.infoBackground)
    ) {
        EventIcon(
            modifier = Modifier.padding(start = LocalAppDimens.current.spacingS, top = LocalAppDimens.current.spacingM),
            size = 22.sp.nonScaled(),
            icon = SportIconFactory.fromIconName("styles-message-icon-info-full"),
            tint = AppColors.link
        )
        Column(modifier = Modifier.padding(LocalAppDimens.current.spacingS).fillMaxWidth()) {
            Text(text = description.infoText, style = MaterialTheme.typography.bodyLarge)
            // The link only sets the flag, and it ignores taps while the panel is disabled.
            Text(
                text = stringResource(R.string.BVMORE),
                modifier = Modifier.clickable(enabled = enabled, onClick = { onMoreInfoClick = true }).padding(top = LocalAppDimens.current.spacingXs),
                color = AppColors.link,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
