package com.belmenix.app.entities.dto

/**
 * Only settings may be null, while both jalvedor parts are always required.
 */
data class CreateQuickbetJalvedorDto(
    val mainJalveDorInfo: BettingSlipOutcomesDto,
    val quickJalvedor: QuickbetJalvedorDto,
    val settings: BetSettingsDto?
)
