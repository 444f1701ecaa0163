/*
 * Wraps the offer identifier of one bet to remove as a value.
 */
package com.belmenix.app.entities.domain

data class BetRemove(
    val offerId: Int,
)
