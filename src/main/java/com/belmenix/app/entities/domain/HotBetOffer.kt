/*
 * Pairs one pre-match event with one outcome to form a hot-bet offer.
 */
package com.belmenix.app.entities.domain

data class HotBetOffer(
    val event: PreMatch,
    val outcome: Outcome,
)
