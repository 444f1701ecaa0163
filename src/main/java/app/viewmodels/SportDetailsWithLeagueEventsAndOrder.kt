/*
 * Pairs a sport's details and league events with an integer sort position.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents

internal data class SportDetailsWithLeagueEventsAndOrder(
    val sportDetailsWithLeagueEvents: SportDetailsWithLeagueEvents,
    val order: Int,
)
