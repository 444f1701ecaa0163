/*
 * Pairs an integer ticket id with an integer source, both required and non-null.
 */
package com.belmenix.app.entities.dto

data class CloseTicketDto(
    val ticketId: Int,
    val source: Int
)
