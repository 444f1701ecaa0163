/*
 * Wraps an Int as a typed id; the private constructor forces creation through ofInt, toLeagueId
 * reuses the same number as a LeagueId, and toString prints just the number.
 */
package com.belmenix.app.entities.domain

import kotlin.jvm.JvmInline

@JvmInline
value class TopLinkId private constructor(private val idInt: Int) {
    fun toInt(): Int = idInt

    fun toLeagueId() = LeagueId.ofInt(idInt)

    override fun toString(): String = idInt.toString()

    companion object {
        fun ofInt(countryId: Int): TopLinkId = TopLinkId(countryId)
    }
}
