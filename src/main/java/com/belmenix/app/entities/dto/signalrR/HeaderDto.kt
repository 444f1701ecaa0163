/*
 * Holds a required list of header items, each a HeaderItemDto.
 */
package com.belmenix.app.entities.dto.signalrR

data class HeaderDto(
    val items: List<HeaderItemDto>
)
