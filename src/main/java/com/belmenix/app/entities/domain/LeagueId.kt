/*
 * Wraps an integer league id in a parcelable inline type, with Empty as a placeholder for no
 * league.
 */
package com.belmenix.app.entities.domain

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class LeagueId private constructor(private val idInt: Int) : Parcelable {

    fun toInt(): Int = idInt

    override fun toString(): String = idInt.toString()

    companion object {
        // Holds id 0, so ofInt(0) produces an equal value.
        @Stable
        val Empty = LeagueId(idInt = 0)

        fun ofInt(idInt: Int): LeagueId = LeagueId(idInt)
    }
}
