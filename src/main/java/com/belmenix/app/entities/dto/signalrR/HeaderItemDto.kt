/*
 * Immutable value pairing a country id and sport id with a name, count and order.
 */
package com.belmenix.app.entities.dto.signalrR

data class HeaderItemDto(
    val countryId: String,
    val sportId: Int,
    val name: String,
    val count: Int,
    val order: Int
)
