/*
 * Names a list of LiveEventDto items, carrying a separate count field and an order.
 */
package com.belmenix.app.entities.dto.signalrR

import com.belmenix.app.entities.dto.LiveEventDto

data class StartPageEventGroupDto(
    val name: String,
    val count: Int,
    val events: List<LiveEventDto>,
    val order: Int
)
