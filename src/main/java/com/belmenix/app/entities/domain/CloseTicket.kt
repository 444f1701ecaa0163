package com.belmenix.app.entities.domain

/**
 * @property ticketId the ticket identifier
 * @property source the ticket source
 */
public data class CloseTicket(val ticketId: Int, val source: Int)
