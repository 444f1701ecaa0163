/*
 * Fetches a league's events through the resource fetcher; on success it merges the matches into
 * the id-keyed match map, records the league's match ids and stores its odds boost bets, and on
 * error it only logs. The loading flag goes on only when no ids are stored for the league yet, and
 * it goes off in both outcomes.
 */
package app.viewmodels

import app.logging.Logger
import app.mapper.toOddsBoostBets
import app.mapper.toPreMatches
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update

/**
 * Loads the events of a league and stores them together with its odds boost bets
 */
suspend fun BetsViewModel.loadEventsForLeague(leagueId: LeagueId) {
    if (leagueExpandedState.value[leagueId].isNullOrEmpty()) {
        enqueueUpdate(
            enableLeagueLoading(leagueId, true)
        )
    }

    when (val result = resourceFetcher.fetch(
        onPreRequest = null,
        service = { getLeagueEvents(it, leagueId.toInt()) }
    )) {
        is Resource.Success -> {
            val results = result.data
            val preMatches = results.events?.toPreMatches() ?: emptyList()

            topLevelExpandedState.update { current ->
                current.toMutableMap().apply {
                    preMatches.forEach { match ->
                        put(match.id, match)
                    }
                }
            }

            leagueExpandedState.update { current ->
                current.toMutableMap().apply {
                    // Overwrites the league's earlier id list, so a refetch with fewer events
                    // drops ids here while their matches stay in the top-level map.
                    put(leagueId, preMatches.map { it.id })
                }
            }

            val bets = results.oddsBoostBets?.toOddsBoostBets() ?: persistentListOf()

            sportsDetailsMap.update {
                it + (leagueId to bets)
            }

            enqueueUpdate(enableLeagueLoading(leagueId, false))
        }

        is Resource.Error -> {
            Logger.error(result.cause, "Error when loading Events for League $leagueId, ${result.errorMessage}")
            enqueueUpdate(
                enableLeagueLoading(leagueId, false)
            )
        }
    }
}
