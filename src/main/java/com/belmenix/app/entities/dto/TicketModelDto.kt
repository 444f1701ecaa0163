/*
 * Ticket summary whose fields are all non-null, with creation time held as an Instant.
 */
package com.belmenix.app.entities.dto

import java.time.Instant

data class TicketModelDto(
    val detailUrl: String,
    val hasUnreadMessages: Boolean,
    val subject: String,
    val typeName: String,
    val categoryName: String,
    val created: Instant
)
