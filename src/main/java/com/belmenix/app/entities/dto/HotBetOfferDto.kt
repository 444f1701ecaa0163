/*
 * Pairs one pre-match event with a single outcome.
 */
package com.belmenix.app.entities.dto

data class HotBetOfferDto(val event : PreMatchDto,val outcome : OutcomeDto)
