package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

/**
 * The user's wallets with the label and amount of their total.
 */
data class Wallets(
    val wallets: ImmutableList<Wallet>,
    val totalBalanceLabel: WalletsTotalBalanceLabel,
    val totalBalance: Double,
)

/**
 * One wallet; a read-only wallet is one the server reports as locked.
 */
data class Wallet(
    val name: String,
    val id: Int,
    val amount: Double,
    val isReadOnly: Boolean,
)

/**
 * The title of the total row: the server's own label, or the app's "total balance" text.
 */
sealed class WalletsTotalBalanceLabel {
    data class String(val value: kotlin.String) : WalletsTotalBalanceLabel()

    data object TotalBalance : WalletsTotalBalanceLabel()
}
