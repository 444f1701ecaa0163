/*
 * Wraps the list of sports, which may itself be null.
 */
package com.belmenix.app.entities.dto

data class BettingOfferSportsDto(
    val sports: List<SportDto>?
)
