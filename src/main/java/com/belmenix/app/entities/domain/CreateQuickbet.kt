/*
 * Groups a BettingSlipOutcomes, a QuickbetJalvedor and BetSettings into one immutable value.
 */
package com.belmenix.app.entities.domain

data class CreateQuickbet(
    val betCountMainJalvedor: BettingSlipOutcomes,
    val quickJalvedor: QuickbetJalvedor,
    val settings: BetSettings
)
