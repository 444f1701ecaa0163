package app.viewmodels

import app.events.TopLeaguesScreenEvent
import app.mapper.groupPreMatchTemplates
import app.mapper.toLeagues
import app.ui.error.ErrorHandler
import com.belmenix.app.entities.domain.toTopLinkId
import kotlinx.coroutines.flow.update

private suspend fun TopLeaguesViewModel.reloadData() {
    // Loading is set before the fetch and cleared after either outcome.
    loadingState.update { true }

    repository.fetchTopLeagues(leagueId.toTopLinkId()).onSuccess {
        // A successful fetch clears any earlier error.
        errorState.update { null }
        // Null leagues give an empty list. Each league is paired with its events grouped by
        // pre-match template.
        eventGroupsState.update { _ ->
            (it.leagues?.toLeagues() ?: emptyList()).map { league ->
                league to league.events.groupPreMatchTemplates()
            }
        }
    }.onFailure {
        // On failure the previous groups are kept and only the error state changes.
        ErrorHandler.handle(
            analytics = analytics,
            f = it,
            screenEvent = TopLeaguesScreenEvent.ReloadData,
            screenState = errorState
        )
    }
    loadingState.update { false }
}
