/*
 * Splits support tickets into open and closed lists, both declared non-null.
 */
package com.belmenix.app.entities.dto

data class MailboxResponseDto(
    val openTickets: List<TicketModelDto>,
    val closedTickets: List<TicketModelDto>
)
