package com.belmenix.app.entities.domain

/**
 * Only quickJalvedor is required; the main jalvedor count and new balance may be null.
 */
data class QuickbetWithMainData(
    val betCountMainJalvedor: BettingSlipOutcomes?,
    val quickJalvedor: QuickbetJalvedor,
    val newBalance: Balances?,
)
