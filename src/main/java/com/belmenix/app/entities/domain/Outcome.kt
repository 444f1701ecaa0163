/*
 * Holds one outcome with its odd, lock flag and optional movement direction.
 */
package com.belmenix.app.entities.domain

data class Outcome(
    val id: Int,
    val locked: Boolean,
    val tip: String,
    val tipText: String?,
    val name: String,
    val odd: Double,
    val upOrDown: UpOrDown?
)
