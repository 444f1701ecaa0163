/*
 * Carries a live event's id, NameDto name and a nullable order; Jackson skips unknown JSON fields.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class SportLiveEventDto(
    val id: Int,
    val name: NameDto,
    val order: Int?
)
