/*
 * Renders the account menu as a lazy list of SettingsItemData entries, each sent by its subtype to
 * its own row composable. SettingsScreen owns the list and passes the session and onAction down to
 * every row. SettingsItem builds a padded full-width row modifier and a balance formatter bound to
 * the session, then picks the row content for the entry. Most rows click through a listener
 * carried in their own data; only CoolingOff sends a ScreenEvent through onAction.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.events.AccountNavigationEvent
import app.events.ScreenEvent
import app.viewmodels.SettingsViewModel
import com.belmenix.app.R
import com.belmenix.app.entities.domain.SettingsItemData
import com.belmenix.app.entities.domain.WalletsTotalBalanceLabel
import compose.LocalAppDimens
import com.belmenix.app.entities.domain.IwSession
import format.formatAccountBalance

/**
 * The account menu (the Account tab): the user, the wallets, then the entries of
 * [SettingsViewModel], each row running its own click listener.
 */
@Composable
fun SettingsScreen(
    state: SettingsViewModel.SettingsScreenState,
    modifier: Modifier,
    onAction: (ScreenEvent) -> Unit,
) {
    // One row per entry, in list order; an empty list draws nothing, and with no keys given the
    // rows are identified by position.
    LazyColumn(modifier) {
        items(state.settingsEntries) { SettingsItem(it, state.session, onAction) }
    }
}

@Composable
private fun SettingsItem(data: SettingsItemData, session: IwSession, onAction: (ScreenEvent) -> Unit) {
    val dimens = LocalAppDimens.current
    // Shared by every branch; clickable is appended after the padding, so the touch and ripple
    // area is the padded content, not the margins.
    val row = Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding, vertical = dimens.verticalPadding)
    // Formats each amount for the session, used for the bonus, every wallet and the total.
    fun amount(value: Double) = value.formatAccountBalance(session)
    // Suffixes depend on the data: the verification warning appends the remaining days in
    // parentheses only when they are non-null, and messages append the unread count only when it
    // is above zero. The bonus row is clickable only when it has a listener.
    when (data) {
        is SettingsItemData.UserInfo -> AccountInfoSection(data.userName, data.registrationDate, data.customerId, data.isVerified, row)
        is SettingsItemData.VerificationWarning -> SettingItemRow(
            "styles-message-icon-warning",
            stringResource(R.string.settings_verification) + (data.remainingDays?.let { " ($it)" } ?: ""),
            row.clickable(onClick = data.onClickListener),
        )
        is SettingsItemData.Bonus -> SettingItemRow(
            "styles-top-deals",
            "${stringResource(R.string.menu_Bonuses)}: ${amount(data.remainingBonusAmount)}",
            row.clickable(enabled = data.onClickListener != null) { data.onClickListener?.invoke() },
        )
        is SettingsItemData.WalletsOverview -> Column(row.clickable(onClick = data.onClickListener)) {
            // One line per wallet: its name, then its formatted amount.
            data.wallets.wallets.forEach { Text("${it.name}: ${amount(it.amount)}") }
            val total = data.wallets.totalBalanceLabel
            // A string label from the data wins; any other label variant falls back to the generic
            // total-balance text.
            val label = if (total is WalletsTotalBalanceLabel.String) total.value else stringResource(R.string.total_balance)
            Text("$label: ${amount(data.wallets.totalBalance)}", fontWeight = FontWeight.Bold)
        }
        is SettingsItemData.Header -> Text(stringResource(data.titleResId), row, style = MaterialTheme.typography.titleSmall)
        is SettingsItemData.Generic -> SettingItemRow(data.iconName, stringResource(data.titleResId), row.clickable(onClick = data.onClickListener))
        is SettingsItemData.Verification -> VerificationSettingsItem(data.isVerified, row.clickable(onClick = data.onClickListener))
        is SettingsItemData.Club -> SettingItemRow(
            "styles-top-deals",
            "${stringResource(R.string.settings_club)}: ${data.club.points}",
            row.clickable(onClick = data.onClickListener),
        )
        is SettingsItemData.Messages -> SettingItemRow(
            "styles-email",
            stringResource(R.string.settings_messages) + if (data.unreadMessageCount > 0) " (${data.unreadMessageCount})" else "",
            row.clickable(onClick = data.onClickListener),
        )
        // Matched as an object rather than with is; it carries no listener, so its click goes out
        // through onAction as AccountNavigationEvent.CoolingOff.
        SettingsItemData.CoolingOff -> SettingItemRow(
            "styles-stop-watch",
            stringResource(R.string.settings_cooling_off),
            row.clickable { onAction(AccountNavigationEvent.CoolingOff) },
        )
        is SettingsItemData.Logout -> SettingItemRow("styles-logout", stringResource(R.string.settings_logout), row.clickable(onClick = data.onClickListener))
    }
}
