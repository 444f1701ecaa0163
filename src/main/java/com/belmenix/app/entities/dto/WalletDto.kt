/*
 * Holds one wallet's name, id, amount and lock flag, each nullable.
 */
package com.belmenix.app.entities.dto

data class WalletDto(
    val name: String?,
    val id: Int?,
    val amount: Double?,
    val isLocked: Boolean?
)
