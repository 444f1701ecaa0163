/*
 * Holds only the URL of a special event.
 */
package com.belmenix.app.entities.domain

data class SpecialEvent(
    val specialEventUrl: String,
)
