/*
 * Holds one account session's state as an immutable Jackson-mapped value. It covers authentication
 * and logout flags, message and bet counts, balance and currency, login times as Instant, and
 * nested wallet, club and verification objects.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.time.Instant

/**
 * JSON properties with no matching field are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IwSessionDto(
    val isAuthenticated: Boolean,
    val userName: String?,
    val jalveDorBetCount: Int,
    val unreadMessageCount: Int,
    val openBets: Int,
    val balance: Double?,
    val balances: BalancesDto?,
    val accountCurrency: String?,
    val country: String?,
    val hasPopoverMessages: Boolean?,
    val lastLogin: Instant?,
    val loginTime: Instant?,
    val hasCalveTro: Boolean,
    val userDidLogout: Boolean,
    val logoutMessage: String?,
    val accountLockAvailable: Boolean?,
    val oddFormat: Int,
    val showBonusMenuItem: Boolean?,
    val wallets: WalletsDto?,
    val club: ClubDto?,
    val customerId: String?,
    val accountID: String?,
    val isExcluded: Boolean?,
    val verification: VerificationDto?,
    val registeredSince: Instant?,
)
