package country

import app.ui.effects.NavEvent
import app.viewmodels.CountryViewModel.CountryScreenState

// Forwards the pending side effect of the state, if any, to the command handler.
fun CountryScreenEffect(state: CountryScreenState, onCommand: (NavEvent) -> Unit) {
    // A null side effect sends nothing; otherwise it is sent once per call.
    state.sideEffect?.let { onCommand(it) }
}
