/*
 * Bundles the app's configuration values in one immutable value; ipCountry and
 * locationDisallowedReason may be null.
 */
package com.belmenix.app.entities.domain

data class AppConfig(
        val ipCountry: CountryCode?,
        val features : Features,
        val android: AppFlags,
        val locationDisallowed: Boolean,
        val locationDisallowedReason: String?,
        val backendDebugInfo: String,
        val isInternalIP: Boolean,
)
