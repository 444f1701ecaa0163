/*
 * Wraps a single flag reporting whether exit game is defined.
 */
package com.belmenix.app.entities.domain

data class ExitGameResponse(
    val exitGameDefined: Boolean
)
