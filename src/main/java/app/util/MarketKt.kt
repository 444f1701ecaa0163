package app.util

import com.belmenix.app.entities.domain.base.DistributionPlatform
import com.belmenix.app.entities.domain.base.ourDistributionPlatform

/**
 * This function returns the [Country] whose license key matches the app's license string.
 */
internal fun currentCountry(): Country {
    // The license string is fixed, so every call gives the same country or throws if no entry has
    // that key.
    return Country.entries.firstOrNull { it.licenseKey == "ger" }
        ?: throw RuntimeException("Invalid license string! " + "ger")
}

/**
 * This function returns true if the current country is Germany.
 */
fun isGermany(): Boolean = currentCountry() == Country.GERMANY

/**
 * This function returns true if the current country is a restricted market.
 * That is the case for Greece, Sweden and Spain, or for .com when the app was not
 * distributed through the Google Play Store.
 */
fun isRestrictedMarket(): Boolean {
    // && binds tighter than ||, so the platform check applies only to COM.
    return currentCountry() in listOf(Country.GREECE, Country.SWEDEN, Country.SPAIN) ||
        currentCountry() == Country.COM && ourDistributionPlatform != DistributionPlatform.GooglePlayStore
}
