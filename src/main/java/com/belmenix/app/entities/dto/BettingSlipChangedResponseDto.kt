/*
 * Gives a betting slip change status and an optional error message.
 */
package com.belmenix.app.entities.dto

data class BettingSlipChangedResponseDto(
    val status: String,
    val errorMessage: String? = null
)
