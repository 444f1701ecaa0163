/*
 * Holds one transaction's time, name, description, amount as text, optional URL and hint, and
 * win-or-loss state.
 */
package com.belmenix.app.entities.domain

import java.time.Instant

data class Transaction(
    val id: Long,
    val detailUrl: String?,
    val pointInTime: Instant,
    val name: String,
    val description: String,
    val amount: String,
    val cashoutHint: String?,
    val state: TransactionState
)
