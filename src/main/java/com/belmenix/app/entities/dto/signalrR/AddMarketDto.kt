/*
 * Carries one market with its outcomes, name and offer type; id, order, render, outcomes, name and
 * offerTypeId are required, while the remaining fields are nullable.
 */
package com.belmenix.app.entities.dto.signalrR

import com.belmenix.app.entities.dto.NameDto
import com.belmenix.app.entities.dto.OutcomeLiveEventDto

data class AddMarketDto(
    val id: Int,
    val order: Int,
    val mainBet: Boolean?,
    val render: String,
    val outcomes: List<OutcomeLiveEventDto>,
    val expand: Boolean?,
    val calCol: Int?,
    val info: String?,
    val name: NameDto,
    val groupKey: String?,
    val calendarInfo: String?,
    val offerTypeId: Int,
    val isDeleted: Boolean?
)
