/*
 * Groups hot-bet offers with an amount, a combined quote and a possible win, and refuses to exist
 * without offers.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class HotBets(
    val offers: ImmutableList<HotBetOffer>,
    val amount: Double,
    val combiQuote: Double,
    val possibleWin: Double,
) {
    init {
        // require throws IllegalArgumentException here, so an empty offers list can never produce
        // a HotBets.
        require(!offers.isEmpty())
    }
}
