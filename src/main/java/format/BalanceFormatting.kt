/*
 * Formats a session's account balances as money text, using the account currency or, when that is
 * absent, a currency chosen by the current country.
 */
package format

import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.entities.domain.IwSession
import java.util.Locale
import app.util.Country
import app.util.currentCountry

object BalanceFormatting {

    @JvmStatic
    fun formatAccountBalance(balance: Double?, session: IwSession): String {
        // The one-argument Money constructor always shows two decimal digits, so 5.0 renders as
        // "5.00 €" in an English locale with a euro account.
        return NumberFormatting.formatNumber(balance, Locale.getDefault(), NumberFormatSpec.Money(
            currency = session.currencySymbol()
        ))
    }

    fun IwSession.formatBalanceOf(currencyType: CurrencyType): String {
        val balances = this.balances
        val initialBalance = when (currencyType) {
            CurrencyType.GAME -> balances?.casino
            CurrencyType.SPORT -> balances?.sports
            CurrencyType.TOTAL -> balances?.total
        } ?: 0.0
        return formatAccountBalance(
            balance = initialBalance,
            session = this
        )
    }

    fun IwSession.currencySymbol(): String =
        accountCurrency ?: when (currentCountry()) {
            Country.COM,
            Country.GERMANY,
            Country.GREECE,
            Country.SPAIN -> "€"
            Country.SWEDEN -> "SEK"
        }
}

/**
 * This amount as money in the session's currency (see [BalanceFormatting.formatAccountBalance]).
 */
fun Double?.formatAccountBalance(session: IwSession): String =
    BalanceFormatting.formatAccountBalance(this, session)
