/*
 * Describes an outcome with a nested NameDto name and an Int odd, unlike OutcomeDto's Double odd.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class OutcomeLiveEventDto (
    val id: Int,
    val order: Int,
    val locked: Boolean,
    val name: NameDto,
    val odd: Int,
    val state: String?,
    val tip: String
)
