/*
 * Holds bonus progress figures; Jackson ignores unknown JSON fields when reading, and nextStepText
 * may be null.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BonusDto(
    val bonusLeft: Double,
    val finishedPercent: Double,
    val singleStepPercent: Double,
    val nextStepText: String?
)
