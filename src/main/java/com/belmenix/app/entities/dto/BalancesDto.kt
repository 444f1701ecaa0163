package com.belmenix.app.entities.dto

/**
 * Balances of the wallet accounts, including the total.
 */
@Suppress("DataClassShouldBeImmutable")
data class BalancesDto(
    val total: Double?, // all sub accounts
    val casino: Double?,
    val sports: Double?
)
