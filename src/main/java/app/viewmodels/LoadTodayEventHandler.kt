/*
 * Loads games for the view model's selected sport id, then clears its loading flag.
 */
package app.viewmodels

import kotlinx.coroutines.flow.update

class LoadTodayEventHandler(
    val viewModel: BetsViewModel,
) {
    suspend operator fun invoke() {
        val sportId = viewModel.selectedSportId.value
        viewModel.loadGamesForSport(sportId)
        viewModel.isLoading.update { false }
    }
}
