/*
 * Pairs the needAlraDor flag with a message to go with it.
 */
package com.belmenix.app.entities.domain

data class LugasAlraDor(
    val needAlraDor: Boolean,
    val message: String
)
