/*
 * Wraps a list of integer outcomes in one immutable data holder.
 */
package com.belmenix.app.entities.dto

data class BettingSlipOutcomesDto(
    val outcomes: List<Int>
)
