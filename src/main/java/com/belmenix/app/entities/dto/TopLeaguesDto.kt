/*
 * Groups league entries with the available sports and a selected sport id; every field is
 * nullable.
 */
package com.belmenix.app.entities.dto

data class TopLeaguesDto(
  val id: String?,
  val title: String?,
  val leagues: List<LeagueDto>?,
  val selectedSportId: Int?,
  val availableSports: List<SportDto>?,
)
