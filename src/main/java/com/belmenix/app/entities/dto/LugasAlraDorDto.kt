package com.belmenix.app.entities.dto

/**
 * Both fields are nullable, so callers must decide how to treat a null needAlraDor.
 */
data class LugasAlraDorDto(
    val needAlraDor: Boolean?,
    val message: String?)
