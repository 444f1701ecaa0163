/*
 * Common contract for events: a title, three typed identifiers and a live flag.
 */
package com.belmenix.app.entities.domain

interface BaseEvent {
    val title: String

    val sportsId: SportId
    val leagueId: LeagueId
    val eventId: EventId
    val isLive: Boolean
}
