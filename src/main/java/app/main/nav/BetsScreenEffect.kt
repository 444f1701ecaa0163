/*
 * Pushes navigation params into the bets view model: sports-row visibility always, then a sport
 * load only when a sport id is given.
 */
package app.main.nav

import com.belmenix.app.nav.params.concrete.BetsScreenParams
import app.events.SportsEvent
import app.viewmodels.BetsViewModel

class BetsScreenEffect(
    private val viewModel: BetsViewModel,
    private val params: BetsScreenParams
) {
    suspend operator fun invoke() {
        viewModel.dispatch(SportsEvent.UpdateSportsRowVisibility(params.showSportsBars))
        params.sportsId?.let {
            viewModel.dispatch(SportsEvent.LoadSport(it))
        }
    }
}
