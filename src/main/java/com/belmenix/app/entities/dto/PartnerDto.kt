/*
 * Pairs an optional title with an optional list of FooterImageDto logos.
 */
package com.belmenix.app.entities.dto

data class PartnerDto(
    val title: String?,
    val logos: List<FooterImageDto>?,
)
