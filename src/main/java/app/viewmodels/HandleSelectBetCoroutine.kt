package app.viewmodels

import app.ui.effects.NavEvent
import com.belmenix.app.R
import com.belmenix.app.entities.domain.BetSelectData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class HandleSelectBetCoroutine(private val viewModel: BetsViewModel, private val data: BetSelectData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A request error (a full slip) shows a snackbar with the limit, while a background request
        // needs no feedback. The update replaces any pending side effect.
        when (val result = viewModel.sportsController.onSelectBet(data, isLive = data.isLive(), origin = "bets")) {
            RequestedInBackground -> { /* do nothing */ }
            is RequestError -> viewModel.sideEffectCommand.update { NavEvent.ShowSnackBar(viewModel.resources.format(result.maxBetCount, resId = R.string.bet_place_error)) }
        }
    }
}
