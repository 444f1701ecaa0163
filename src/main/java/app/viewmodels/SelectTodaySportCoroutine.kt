/*
 * Loads games for the chosen sport, then clears the view model's loading flag.
 */
package app.viewmodels

import app.events.SportsEvent
import com.belmenix.app.entities.domain.SportId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SelectTodaySportCoroutine(private val viewModel: BetsViewModel, private val event: SportsEvent.SelectTodaySport) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadGamesForSport(sportId = SportId(event.sportId))
        // Runs only after loadGamesForSport returns, so a throw leaves the flag unchanged.
        viewModel.isLoading.update { false }
    }
}
