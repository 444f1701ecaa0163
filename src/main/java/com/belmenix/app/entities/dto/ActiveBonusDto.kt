/*
 * Holds the active bonus, which may be null; unknown JSON fields are ignored.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ActiveBonusDto(val activeBonus: BonusDto?)
