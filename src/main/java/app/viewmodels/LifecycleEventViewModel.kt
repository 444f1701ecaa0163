/*
 * Handles screen lifecycle events. It starts a collector on the session's biometricEnabledFlow
 * that sets the dialog side effect, lowers that flag once the popup has been shown, and clears the
 * effect on ClearEvent.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ObserverEvent
import app.events.ScreenEvent
import app.events.UnsupportedEventException
import app.models.BiometricState
import app.ui.effects.NavEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LifecycleEventViewModel(
    private val session: BiometricState
) : ViewModel(), EventHandler {

    private var onEvent: Job? = null

    internal val sideEffect = MutableStateFlow<NavEvent?>(null)

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            ObserverEvent.StartProductChangedDialogObserver -> {
                // Cancelling the previous job first keeps at most one collector running on the
                // flag.
                onEvent?.cancel("Restart Observer. Cancel Old")
                onEvent = viewModelScope.launch {
                    productChangedDialog()
                }
            }

            ObserverEvent.OnPopupShown -> {
                // Lowering the flag stops a restarted observer from showing the dialog again,
                // because a new collector first receives the current value.
                session.biometricEnabledFlow.value = false
            }

            ClearEvent -> {
                sideEffect.value = null
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Sets the dialog side effect each time the product-changed flag turns true; runs until the
     * observer job is cancelled.
     */
    private suspend fun productChangedDialog() {
        session.biometricEnabledFlow.collect(DialogFlagCollector(this))
    }
}
