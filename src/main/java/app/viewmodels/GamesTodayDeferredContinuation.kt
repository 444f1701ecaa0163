/*
 * Reloads games in the bets view model for the currently selected sport.
 */
package app.viewmodels

internal class GamesTodayDeferredContinuation(private val viewModel: BetsViewModel) {
    suspend operator fun invoke() {
        viewModel.loadGamesForSport(viewModel.selectedSportId.value)
    }
}
