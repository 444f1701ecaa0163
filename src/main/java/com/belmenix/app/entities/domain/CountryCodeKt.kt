@file:JvmName("CountryCodeKt")

package com.belmenix.app.entities.domain


import java.util.HashSet
import java.util.Locale
import java.util.MissingResourceException

/**
 * The country codes that are valid and also available in locale instances.
 */
internal val validAndAvailableCodeStrings: Set<String> by lazy(LazyThreadSafetyMode.NONE) {
    val systemLocales = Locale.getAvailableLocales()
    // Sized for one code per locale; locales without a valid country add nothing and duplicate
    // codes collapse.
    val maximumValidCodeStrings = HashSet<String>(systemLocales.size)
    systemLocales.forEach { locale: Locale ->
        locale.getValidCountryCodeString()?.let(maximumValidCodeStrings::add)
    }

    // Equal sizes mean every locale gave a distinct code, so the set is already tight.
    if (systemLocales.size == maximumValidCodeStrings.size) {
        maximumValidCodeStrings // a shrink would not save heap size
    } else {
        HashSet<String>(maximumValidCodeStrings.size) // shrink the set to its content size
            .apply { addAll(maximumValidCodeStrings) }
    }
}

/**
 * Determines whether or not this locale has a valid country ISO 3166 alpha-3 code that could be used for [CountryCode].
 *
 * @return the validated alpha-3 [CountryCode] string or `null` if that code is invalid
 */
internal fun Locale.getValidCountryCodeString(): String? {
    return try {
        // getISO3Country returns an empty string if the locale does not have a country
        val country: String = getISO3Country().takeIf(String::isNotEmpty) ?: return null
        // The result must be exactly three letters A-Z after uppercasing, or null is returned.
        country.uppercase(
            Locale.ROOT
        ).takeIf(String::isValidIso3166Alpha3CountryCode)
    } catch (missingResourceException: MissingResourceException) {
        // thrown if no three-letter country abbreviation is available for this locale
        null
    }
}

/**
 * Determines whether or not this String is an ISO 3166 alpha-3 country code string.
 *
 * @return `true` if this String consists of exactly three upper case letters A-Z, `false` otherwise
 */
private fun String.isValidIso3166Alpha3CountryCode(): Boolean {
    return length == 3 && all { char: Char -> char in 'A'..'Z' }
}
