/*
 * Identifies a league by id, sport and name, carrying no events.
 */
package com.belmenix.app.entities.domain

data class LeagueWithoutEvents(
    val id: LeagueId,
    val sportId: SportId,
    val name: String,
)
