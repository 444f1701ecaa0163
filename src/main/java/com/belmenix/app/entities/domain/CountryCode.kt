package com.belmenix.app.entities.domain

import java.util.Locale

import kotlin.jvm.JvmInline

import androidx.compose.runtime.Immutable

/**
 * An ISO 3166-1 alpha-3 country code.
 */
@JvmInline
@Immutable
public value class CountryCode
/**
 * Private, so every instance has passed the known-code check and is uppercase.
 */
private constructor(
    private val codeString: String
) {
    override fun toString(): String {
        return codeString
    }

    public companion object {
        /**
         * Creates a CountryCode from the given codeString.
         *
         * @param codeString The alphabetic ISO 3166-1 alpha-3 code string.
         * @see Locale.getISO3Country
         * @return The CountryCode or `null` if the contained country code is not an ISO 3166 alpha-3 code
         * or the country is not known to the system.
         */
        public fun ofString(codeString: String): CountryCode? {
            // Locale.ROOT keeps case mapping independent of the default locale, so lowercase input
            // still matches the uppercase set.
            val countryCode: String = codeString.uppercase(Locale.ROOT)
            return if (countryCode !in validAndAvailableCodeStrings) {
                // country code is not valid or not available
                null
            } else {
                CountryCode(countryCode)
            }
        }

        private fun ofString0(codeStringUppercase: String): CountryCode? {
            return if (codeStringUppercase !in validAndAvailableCodeStrings) {
                // country code is not valid or not available
                null
            } else {
                CountryCode(codeStringUppercase)
            }
        }

        public fun fromLocale(locale: Locale): CountryCode? {
            // The locale's code is already validated and uppercased, but it must also be in the
            // available set.
            return locale.getValidCountryCodeString()?.takeIf { it in validAndAvailableCodeStrings }
                ?.let(::CountryCode)
        }
    }
}
