/*
 * Bundles a quickbet's stake, odd, currency, states and a win function; equality compares that
 * function by reference.
 */
package com.belmenix.app.entities.domain

data class QuickbetJalvedor(
    val winCalculation: (Double, Double) -> Double,
    val submitState: SubmitState,
    val gameName: String,
    val stake: Double,
    val odd: Double,
    val oddFormat: OddFormat,
    val currency: String,
    val error: QuickbetError?,
    val taxDescription: TaxDescription?
)
