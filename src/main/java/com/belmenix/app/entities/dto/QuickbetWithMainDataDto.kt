package com.belmenix.app.entities.dto

/**
 * Only quickJalvedor is required. The main jalvedor info and the new balance may both be null.
 */
data class QuickbetWithMainDataDto(
    val mainJalvedorInfo: BettingSlipOutcomesDto?,
    val quickJalvedor: QuickbetJalvedorDto,
    val newBalance: BalancesDto?
)
