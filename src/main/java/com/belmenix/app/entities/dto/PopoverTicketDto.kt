/*
 * Carries a popover ticket's subject, HTML body, accept flag, source and id.
 */
package com.belmenix.app.entities.dto

data class PopoverTicketDto(
    val subject: String?,
    val needAccept: Boolean?,
    val htmlBody: String?,
    val source: Int?,
    val id: Int?
)
