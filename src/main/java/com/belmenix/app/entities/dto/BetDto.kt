/*
 * Identifies a bet by its event, offer and offer group, plus a live flag.
 */
package com.belmenix.app.entities.dto

data class BetDto(
    val eventId: Int,
    val offerId: Int,
    val offerGroupId: Int,
    val isLive: Boolean
)
