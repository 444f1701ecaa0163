/*
 * Reloads the top leagues for leagueId, with loading shown for the duration of the request.
 */
package app.viewmodels

import app.events.ScreenEvent2
import app.mapper.groupPreMatchTemplates
import app.mapper.toLeagues
import com.belmenix.app.entities.domain.TopLinkId
import com.belmenix.app.entities.domain.base.onError
import com.belmenix.app.entities.domain.base.onSuccess
import kotlinx.coroutines.flow.update

internal suspend fun TopLeagueViewModel.reloadData() {
    isLoadingState.update { true }

    // On success the error is cleared and the leagues replace the list, with a null leagues field
    // giving an empty list. On error the mapper updates errorState and the previous leagues stay.
    sportsRepository.getTopLeagues(TopLinkId.ofInt(leagueId)).onSuccess {
        errorState.update { null }
        topLeaguesState.update { _ ->
            (it.leagues?.toLeagues() ?: emptyList()).map { league ->
                TopLeagueViewModel.TopLeague(league.id, league.sportId, league.name, ArrayList(league.events.groupPreMatchTemplates()))
            }
        }
    }.onError {
        uiErrorMapper.handleError(
            it,
            ScreenEvent2.ReloadData,
            errorState
        )
    }
    isLoadingState.update { false }
}
