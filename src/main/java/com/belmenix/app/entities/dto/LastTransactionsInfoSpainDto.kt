/*
 * Holds a player's last log-on time and monetary debit and credit sums, split into sports, casino
 * and live casino, alongside overall debit and credit totals.
 */
package com.belmenix.app.entities.dto

import java.time.Instant

data class LastTransactionsInfoSpainDto(
    val lastLogOn: Instant,
    val sumSportsDebit: Double,
    val sumSportsCredit: Double,
    val sumCasinoDebit: Double,
    val sumCasinoCredit: Double,
    val sumLiveCasinoDebit: Double,
    val sumLiveCasinoCredit: Double,
    val sumDebit: Double,
    val sumCredit: Double
)
