/*
 * Holds a market's order, with nullable calCol and isDeleted values.
 */
package com.belmenix.app.entities.dto.signalrR

data class MarketChangedDto(
    val order: Int,
    val calCol: Int?,
    val isDeleted: Boolean?,
)
