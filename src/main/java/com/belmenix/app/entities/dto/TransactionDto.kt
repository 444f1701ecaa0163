/*
 * Holds one transaction's time as an Instant, its amount and cashout amount as Double, its state
 * and detail url; all nullable.
 */
package com.belmenix.app.entities.dto

import java.time.Instant

data class TransactionDto(
  val detailUrl: String?,
  val pointInTime: Instant?,
  val name: String?,
  val description: String?,
  val amount: Double?,
  val cashoutAmount: Double?,
  val state: String?,
  val id: Long?
)
