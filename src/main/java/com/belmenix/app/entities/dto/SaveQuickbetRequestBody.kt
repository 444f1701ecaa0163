/*
 * Request body holding a Double amount and a freebetId that may be null.
 */
package com.belmenix.app.entities.dto

data class SaveQuickbetRequestBody(
    val amount: Double,
    val freebetId: Int?
)
