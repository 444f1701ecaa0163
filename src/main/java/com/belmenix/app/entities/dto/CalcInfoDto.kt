/*
 * Groups a minimum win amount, a maximum win amount and a factor, all as Double.
 */
package com.belmenix.app.entities.dto

data class CalcInfoDto(
    val minWinAmount: Double,
    val maxWinAmount: Double,
    val factor: Double
)
