/*
 * Describes one live-event market; only id, outcomes and name are non-null.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MainMarketLiveEventDto (
    val id: Int,
    val order: Int?,
    val mainBet: Boolean?,
    val render: String?,
    val outcomes: List<OutcomeLiveEventDto>,
    val calCol: Int?,
    val info: String?,
    val name: NameDto,
    val groupKey: String?,
    val calendarInfo: String?,
    val mainGroupKey: String?,
    val betAssistName: String?
)
