/*
 * Groups app configuration sections; only locationDisallowed has a default, false, when callers
 * omit it.
 */
package com.belmenix.app.entities.dto

data class AppConfigDto(
    val ipCountry: String,
    val features: FeaturesDto,
    val android: AppFlagsDto,
    val locationDisallowed: Boolean = false,
    val locationDisallowedReason: String?,
    val debug: String?,
    val isSbsIp: Boolean?
)
