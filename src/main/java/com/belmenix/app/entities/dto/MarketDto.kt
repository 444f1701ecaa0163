/*
 * Holds a market's id, name and outcomes, all declared non-null.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class MarketDto(
    val id: Int,
    val name: String,
    val outcomes: List<OutcomeDto>
)
