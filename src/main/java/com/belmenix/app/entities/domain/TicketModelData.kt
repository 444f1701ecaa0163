/*
 * Immutable summary of one ticket: subject, type and category names, status, unread flag, detail
 * URL and creation instant.
 */
package com.belmenix.app.entities.domain

import java.time.Instant

data class TicketModelData(
    val detailUrl: String,
    val hasUnreadMessages: Boolean,
    val subject: String,
    val typeName: String,
    val categoryName: String,
    val ticketStatus: TicketStatus,
    val created: Instant,
)
