/*
 * Holds an outcome's integer odd and order, plus nullable locked, up and isDeleted flags.
 */
package com.belmenix.app.entities.dto.signalrR

data class OutcomeChangedDto(
    val locked: Boolean?,
    val odd: Int,
    val order: Int,
    val up: Boolean?,
    val isDeleted: Boolean?,
)
