/*
 * Top link entry with a typed id, a country-feature flag, and an optional name and icon name.
 */
package com.belmenix.app.entities.domain

data class Toplink(
    val id: TopLinkId,
    val isCountryFeature: Boolean,
    val name: String?,
    val iconName: String?
)
