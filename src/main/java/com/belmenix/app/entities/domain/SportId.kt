/*
 * Wraps an Int sport id as an inline, parcelable value class whose private constructor means ids
 * come only from ofInt or the named constants. toInt returns the raw value.
 */
package com.belmenix.app.entities.domain

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class SportId private constructor(private val idInt: Int): Parcelable {
    fun toInt(): Int {
        return idInt
    }

    companion object {
        val Today = SportId(310321)
        private val LastMinute = SportId(300321)
        /**
         * Country and Invalid take the Int extremes, MIN_VALUE and MAX_VALUE.
         */
        val Country = SportId(Int.MIN_VALUE)

        val Live = SportId(0)
        val Invalid = SportId(Int.MAX_VALUE)

        @get:JvmName("todayAlias")
        val today
            get() = Today

        /**
         * The only public access to the private LastMinute.
         */
        val lastMinute
            get() = LastMinute

        @get:JvmName("countryAlias")
        val country
            get() = Country

        @get:JvmName("liveAlias")
        val live
            get() = Live

        @get:JvmName("invalidAlias")
        val invalid: SportId
            get() = Invalid

        /**
         * Null maps to Invalid; any other Int is wrapped unchecked, so ofInt(5) gives id 5.
         */
        fun ofInt(idInt: Int?): SportId {
            return if (idInt != null) SportId(idInt) else Invalid
        }
    }
}
