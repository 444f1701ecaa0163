/*
 * Request body carrying a single required integer outcomeId.
 */
package com.belmenix.app.entities.dto

data class CreateQuickbetRequestBody(
    val outcomeId: Int
)
