/*
 * Pairs a status string with an error message that may be null.
 */
package com.belmenix.app.entities.domain

public data class BettingSlipChangedResponse(
    val status: String,
    val errorMessage: String?
)
