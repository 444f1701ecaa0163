/*
 * Pairs a required list of sport groups with an optional user country and upcoming pre-match
 * entries.
 */
package com.belmenix.app.entities.dto

data class LiveEventGroupedDto(
    val userCountry: String?,
    val groups: List<SportGroupDto>,
    val upcoming: List<PreMatchDto>?

)
