/*
 * Carries one pre-match event with its league, start Instant, main market and template groups;
 * only id is required, and every other field may be null.
 */
package com.belmenix.app.entities.dto

import java.time.Instant

data class PreMatchDto(
    val id: Int,
    val sportId: Int?,
    val name: String?,
    val league: LeagueWithoutEventsDto?,
    val startTime: Instant?,
    val mainMarket: MarketDto?,
    val templateGroups: List<TemplateGroupDto>?,
    val marketCount: Int?,
    val gameTime: String?,
    val isLongterm: Boolean?,
    val info: String?,
)
