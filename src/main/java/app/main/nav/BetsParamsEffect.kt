package app.main.nav

import app.events.SportsEvent
import app.viewmodels.BetsViewModel
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The effect that hands the Bets destination's params to its view model: whether the sports row
 * shows, and the sport to open when the route names one. [completion] is unused.
 */
@Suppress("UNUSED_PARAMETER")
fun BetsParamsEffect(
    viewModel: BetsViewModel,
    params: BetsScreenParams,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.dispatch(SportsEvent.UpdateSportsRowVisibility(params.showSportsBars))
    params.sportsId?.let { viewModel.dispatch(SportsEvent.LoadSport(it)) }
}
