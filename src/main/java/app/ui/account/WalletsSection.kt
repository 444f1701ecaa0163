/*
 * Shows the account's wallet balances: a total row, then a horizontally scrolling strip of
 * per-wallet balances separated by vertical dividers, with a full-width deposit button underneath
 * in the overview. WalletsOverview composes WalletList, which calls WalletBalanceRow for the total
 * and once for each wallet. Every amount is formatted as money in the account currency, which
 * reaches WalletBalanceRow through its subtitle argument. The deposit click is passed straight to
 * the button.
 */
package app.ui.account

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adaptive.textButton
import app.lifecycle.AppColors
import com.belmenix.app.R
import com.belmenix.app.entities.domain.Wallet
import com.belmenix.app.entities.domain.Wallets
import com.belmenix.app.entities.domain.WalletsTotalBalanceLabel
import compose.LocalAppDimens
import format.NumberFormatSpec
import format.formatMoney
import androidx.compose.ui.platform.LocalDensity

/**
 * With an empty wallet list, only the total row is shown, with no spacer and no scrolling strip.
 */
@Composable
fun WalletList(accountCurrency: String, wallets: Wallets, modifier: Modifier = Modifier) {
    Column(modifier) {
        val totalBalanceLabel = wallets.totalBalanceLabel
        // The total's title is either a label string that comes with the wallets or the localized
        // total balance string, chosen by the label's subtype.
        WalletBalanceRow(title = when (totalBalanceLabel) {
            is WalletsTotalBalanceLabel.String -> totalBalanceLabel.value
            is WalletsTotalBalanceLabel.TotalBalance -> stringResource(R.string.total_balance)
        }, subtitle = accountCurrency, amount = wallets.totalBalance, modifier = Modifier)
        // The first wallet is drawn before the loop with no divider, and drop(1) then handles the
        // rest, so three wallets produce two dividers.
        val wallet = wallets.wallets.firstOrNull()
        if (wallet != null) {
            val spacing = LocalAppDimens.current
            Spacer(modifier = Modifier.height(spacing.spacingXs))
            // IntrinsicSize.Max gives the row the height of its tallest child, which the dividers'
            // fillMaxHeight needs in order to span the balances; horizontalScroll lets many
            // wallets overflow the screen width.
            Row(modifier = Modifier
                .height(IntrinsicSize.Max)
                .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically) {
                WalletBalanceRow(title = wallet.name,
                    subtitle = accountCurrency,
                    amount = wallet.amount,
                    modifier = Modifier)
                val itemSpacing = spacing.itemSpacing
                // The remaining wallets, each separated from the previous one by a divider
                wallets.wallets.drop(1).forEach { wallet: Wallet ->
                    Spacer(modifier = Modifier.width(itemSpacing))
                    VerticalDivider(modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .padding(vertical = with(LocalDensity.current) { 6.sp.toDp() }))
                    Spacer(modifier = Modifier.width(itemSpacing))
                    WalletBalanceRow(title = wallet.name,
                        subtitle = accountCurrency,
                        amount = wallet.amount,
                        modifier = Modifier)
                }
            }
        }
    }
}

/**
 * The subtitle is never displayed as text; it is used only as the currency for formatting the
 * amount, and the title is drawn above the amount in secondary text color.
 */
@Composable
fun WalletBalanceRow(
    title: String,
    subtitle: String,
    amount: Double,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(text = title,
            color = AppColors.secondaryText,
            style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(LocalAppDimens.current.labelSpacing))
        Text(text = formatMoney(amount, NumberFormatSpec.Money(currency = subtitle)),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
    }
}

/**
 * Stacks the wallet list above the deposit button with contentPadding between them, and forwards
 * the deposit click unchanged.
 */
@Composable
fun WalletsOverview(
    accountCurrency: String,
    wallets: Wallets,
    onDepositClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        WalletList(accountCurrency = accountCurrency,
            wallets = wallets,
            modifier = Modifier)
        Spacer(modifier = Modifier.height(LocalAppDimens.current.contentPadding))
        textButton(modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.deposit), onClick = onDepositClick)
    }
}
