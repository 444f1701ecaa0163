/*
 * Converts the session DTO into the domain IwSession. It fills missing optional flags with
 * defaults and maps nested DTOs to domain values, using Empty objects where the DTO is absent.
 */
package app.mapper

import app.mapper.BalancesMapper.toBalances
import com.belmenix.app.entities.domain.Club
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.Verification
import com.belmenix.app.entities.dto.IwSessionDto

object SessionMapper {
    /**
     * The defaults differ by field: showBonusMenuItem becomes true when missing, while the other
     * missing flags become false. An empty customerId becomes null, and a missing club becomes
     * Club.Empty.
     */
    fun IwSessionDto.toIwSession(): IwSession = IwSession(
        isAuthenticated = isAuthenticated,
        userName = userName,
        jalveDorBetCount = jalveDorBetCount,
        unreadMessageCount = unreadMessageCount,
        openBets = openBets,
        balances = balances?.toBalances(),
        accountCurrency = accountCurrency,
        country = country?.let { CountryCode.ofString(it) },
        hasPopoverMessages = hasPopoverMessages ?: false,
        lastLogin = lastLogin,
        loginTime = loginTime,
        hasCalveTro = hasCalveTro,
        userDidLogout = userDidLogout,
        logoutMessage = logoutMessage,
        accountLockAvailable = accountLockAvailable ?: false,
        oddFormat = when (oddFormat) {
            // Code 1 selects moneyline and 2 selects fractional; any other value falls back to
            // decimal.
            1 -> OddFormat.MONEYLINE
            2 -> OddFormat.FRACTIONAL
            else -> OddFormat.DECIMAL
        },
        showBonusMenuItem = showBonusMenuItem ?: true,
        wallets = wallets?.toWallets(),
        club = club?.let { Club(enabled = it.enabled ?: false, points = it.points) } ?: Club.Empty,
        customerId = customerId?.takeIf { it.isNotEmpty() },
        accountID = this.accountID,
        isExcluded = this.isExcluded ?: false,
        verification = verification?.let {
            // Missing verification becomes Verification.Empty, and missing flags count as false.
            Verification(
                isVerified = it.isVerified ?: false,
                isIdCardExpired = it.isIdCardExpired ?: false,
                verificationUrl = it.verificationUrl,
                remainingDays = it.remainingVerificationDays
            )
        } ?: Verification.Empty,
        registrationDate = registeredSince
    )
}
