/*
 * Describes one link by id, name, url and icon name, plus a country flag; all nullable.
 */
package com.belmenix.app.entities.dto

data class ToplinkDto(
  val id: Int?,
  val isCountryFeature: Boolean?,
  val name: String?,
  val url: String?,
  val iconName: String?
)
