package com.belmenix.app.entities.domain

/** The mailbox's tickets split by their status. */
data class MailboxTickets(
    val openTickets: List<TicketModelData>,
    val closedTickets: List<TicketModelData>,
)
