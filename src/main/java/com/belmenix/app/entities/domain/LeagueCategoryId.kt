/*
 * Wraps an integer league category id in a parcelable inline type, kept distinct from plain ints.
 */
package com.belmenix.app.entities.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class LeagueCategoryId private constructor(private val idInt: Int) : Parcelable {

    fun toInt(): Int = idInt

    override fun toString(): String = idInt.toString()

    companion object {
        // Sole public factory, since the constructor is private.
        fun ofInt(idInt: Int): LeagueCategoryId = LeagueCategoryId(idInt)
    }
}
