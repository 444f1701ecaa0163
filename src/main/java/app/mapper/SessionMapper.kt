package app.mapper

import app.balances.BalancesMapper.toBalances
import com.belmenix.app.entities.domain.Club
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.Verification
import com.belmenix.app.entities.dto.IwSessionDto

object SessionMapper {
    fun IwSessionDto.toIwSession(): IwSession = IwSession(
        isAuthenticated = isAuthenticated,
        userName = userName,
        jalveDorItems = jalveDorBetCount,
        unreadMessageCount = unreadMessageCount,
        openBets = openBets,
        balances = balances?.toBalances(),
        accountCurrencySymbol = accountCurrency,
        countryCode = country?.let { CountryCode.ofString(it) },
        hasPopoverMessages = hasPopoverMessages ?: false,
        lastLogin = lastLogin,
        loginTime = loginTime,
        hasCalveTro = hasCalveTro,
        userDidLogout = userDidLogout,
        logoutMessage = logoutMessage,
        accountLockAvailable = accountLockAvailable ?: false,
        oddFormat = when (oddFormat) {
            // Code 1 maps to moneyline and 2 to fractional; any other value, including null, maps
            // to decimal.
            1 -> OddFormat.MONEYLINE
            2 -> OddFormat.FRACTIONAL
            else -> OddFormat.DECIMAL
        },
        showBonusMenuItem = showBonusMenuItem ?: true,
        wallets = wallets?.toWallets(),
        club = club?.let { Club(enabled = it.enabled ?: false, points = it.points) } ?: Club.empty,
        customerId = customerId?.takeIf { it.isNotEmpty() },
        accountId = this.accountID,
        userDidExclude = this.isExcluded ?: false,
        verification = verification?.let {
            // Missing verification becomes Verification.empty, and missing flags count as false.
            Verification(
                isVerified = it.isVerified ?: false,
                isIdCardExpired = it.isIdCardExpired ?: false,
                verificationUrl = it.verificationUrl,
                remainingVerificationDays = it.remainingVerificationDays
            )
        } ?: Verification.empty,
        registeredSince = registeredSince
    )
}
