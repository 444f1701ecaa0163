/*
 * Pairs a list of text items with one image url, width and height; no field is nullable.
 */
package com.belmenix.app.entities.dto

data class TrustItemDto(
  val text: List<TextItemDto>,
  val imageurl: String,
  val imagewidth: Int,
  val imageheight: Int
)
