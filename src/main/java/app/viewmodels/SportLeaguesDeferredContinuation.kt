/*
 * Re-selects the current top-level sport in the bets view model with all sports, doing nothing
 * when it is the today entry.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.SportId

internal class SportLeaguesDeferredContinuation(private val viewModel: BetsViewModel) {
    suspend operator fun invoke() {
        val sportId = viewModel.selectedTopLevelSportId.value
        if (sportId != SportId.today) {
            viewModel.selectSport(sportId, allSports = true)
        }
    }
}
