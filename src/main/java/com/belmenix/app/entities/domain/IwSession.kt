/*
 * Holds a snapshot of the user's session state, from identity and counters to balances, wallets
 * and verification. The notification count adds one to the unread messages when verification is
 * not marked verified, so 3 unread messages give 4. The companion factory builds a signed-out
 * value with every nullable field set to null.
 */
package com.belmenix.app.entities.domain

import app.logging.Logger
import java.time.Instant

/**
 * Represents the current session of the user.
 */

data class IwSession(
    val isAuthenticated: Boolean,
    val userName: String?,
    val jalveDorBetCount: Int,
    val unreadMessageCount: Int,
    val openBets: Int,
    val balances: Balances?,
    val accountCurrency: String?,
    val country: CountryCode?,
    val hasPopoverMessages: Boolean,
    val lastLogin: Instant?,
    val loginTime: Instant?,
    val hasCalveTro: Boolean,
    val userDidLogout: Boolean,
    val logoutMessage: String?,
    val accountLockAvailable: Boolean,
    val oddFormat: OddFormat,
    val showBonusMenuItem: Boolean,
    val wallets: Wallets?,
    val club: Club,
    val customerId: String?,
    val accountID: String?,
    val isExcluded: Boolean,
    val verification: Verification,
    val registrationDate: Instant?,
) {

    /* If an user is not verified, he will have one additional notification message. */
    val notificationsCount: Int
        get() = unreadMessageCount + if (!verification.isVerified) 1 else 0

    /**
     * True as soon as one wallet is read-only; a null wallets object, a null list or an empty list
     * all yield false.
     */
    fun hasLockedWallet(): Boolean =
        wallets?.wallets?.any { wallet -> wallet.isReadOnly } ?: false

    companion object {
        /**
         * Builds a session that is not authenticated: counts are zero, every flag except
         * showBonusMenuItem is false, club and verification use their Empty values and odds
         * default to decimal.
         */
        fun generateUnauthorizedSessionValue(): IwSession {
            // Logged at error level on each call, so every fallback to this value shows in the
            // error log.
            Logger.e("generateUnauthorizedSessionValue triggered")
            return IwSession(
                isAuthenticated = false,
                userName = null,
                jalveDorBetCount = 0,
                unreadMessageCount = 0,
                openBets = 0,
                balances = null,
                accountCurrency = null,
                country = null,
                hasPopoverMessages = false,
                lastLogin = null,
                loginTime = null,
                hasCalveTro = false,
                userDidLogout = false,
                logoutMessage = null,
                accountLockAvailable = false,
                club = Club.Empty,
                oddFormat = OddFormat.DECIMAL,
                showBonusMenuItem = true,
                wallets = null,
                customerId = null,
                accountID = null,
                isExcluded = false,
                verification = Verification.Empty,
                registrationDate = null,
            )
        }
    }

}
