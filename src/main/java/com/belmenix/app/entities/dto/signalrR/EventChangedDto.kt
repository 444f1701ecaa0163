/*
 * Describes an event's name, status, start time, sport, delay and its live, stream and
 * visualization flags; every field is nullable, and startTime is an Instant.
 */
package com.belmenix.app.entities.dto.signalrR

import com.belmenix.app.entities.dto.NameDto
import com.belmenix.app.entities.dto.SportLiveEventDto
import com.belmenix.app.entities.dto.StatusDto

import java.time.Instant

data class EventChangedDto(
    val name: NameDto?,
    val status: StatusDto?,
    val startTime: Instant?,
    val streamAvailable: Boolean?,
    val visualizationEnabled: Boolean?,
    val isLive: Boolean?,
    val delay: Int?,
    val sport: SportLiveEventDto?,
    val isDeleted: Boolean?
)
