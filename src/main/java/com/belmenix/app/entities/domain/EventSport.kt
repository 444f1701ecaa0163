/*
 * Pairs a sport id with its name and sort order, and empty gives one shared placeholder.
 */
package com.belmenix.app.entities.domain

data class EventSport(
    val id: SportId,
    val name: Name,
    val order: Int
) {
    companion object {
        private val Empty = EventSport(SportId.live, Name("", "", ""), 0)
        val empty get() = Empty
    }
}
