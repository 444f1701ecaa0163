/*
 * Builds a Sport from an EventSport and a given event count, turning a null title into an empty
 * name.
 */
@file:JvmName("SportKt")

package com.belmenix.app.entities.domain

fun EventSport.toSport(
    eventCount: Int,
): Sport {
    val eventId = id
    val eventTitle = name.text
    return Sport(
        id = eventId,
        name = eventTitle ?: "",
        eventCount = eventCount,
    )
}
