/*
 * Wraps a nonzero Int event id, and the private constructor leaves ofInt as the only factory.
 */
package com.belmenix.app.entities.domain

@JvmInline
value class EventId private constructor(private val idInt: Int) {

    init {
        require(idInt != 0)
    }

    fun toInt(): Int = idInt

    override fun toString(): String = idInt.toString()

    companion object {
        // Zero maps to null instead of reaching init, where require would throw.
        fun ofInt(idInt: Int): EventId? = if (idInt == 0) null else EventId(idInt)
    }
}
