/*
 * Name and event count of a sport, kept apart from its id.
 */
package com.belmenix.app.entities.domain

data class SportDetails(
    val name: String,
    val eventCount: Int,
)
