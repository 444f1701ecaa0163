/*
 * Holds popover ticket data that can be turned into a CloseTicket.
 */
package com.belmenix.app.entities.domain

data class PopoverTicket(
    val subject: String?,
    val needAccept: Boolean,
    val htmlBody: String?,
    val source: Int?,
    val id: Int?
) {
    /**
     * A null id or source becomes 0 in the CloseTicket.
     */
    fun toCloseTicket(): CloseTicket = CloseTicket(
        id ?: 0,
        source ?: 0
    )
}
