/*
 * Pairs a required game time string with a nullable event status.
 */
package com.belmenix.app.entities.dto.signalrR

import com.belmenix.app.entities.dto.StatusDto

data class EventStatusChangedDto(
    val gameTime: String,
    val status: StatusDto?,
)
