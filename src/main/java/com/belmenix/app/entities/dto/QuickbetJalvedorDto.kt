/*
 * Groups submit info with a bet list; tax info and error may be null.
 */
package com.belmenix.app.entities.dto

data class QuickbetJalvedorDto(
    val taxInfo: TaxInfoDto?,
    val submitInfo: SubmitInfoDto,
    val error: QuickbetErrorDto?,
    val bets: List<SingleBetDto>
)
