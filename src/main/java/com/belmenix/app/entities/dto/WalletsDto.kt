/*
 * Groups a nullable list of wallets with a total balance and its label.
 */
package com.belmenix.app.entities.dto

data class WalletsDto (
    val wallets: List<WalletDto>?,
    val totalBalanceLabel: String?,
    val totalBalance: Double?
)
