/*
 * Groups leagues, listed without their events, under a category whose name, icon and country may
 * be null.
 */
package com.belmenix.app.entities.dto

data class LeagueCategoryDto(
    val id: Int,
    val name: String?,
    val icon: String?,
    val country: String?,
    val leagues: List<LeagueWithoutEventsDto>?
)
