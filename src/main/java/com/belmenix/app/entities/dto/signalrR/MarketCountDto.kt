/*
 * Wraps a single integer market count in a one-field data class.
 */
package com.belmenix.app.entities.dto.signalrR

data class MarketCountDto(
    val marketCount: Int
)
