/*
 * Starts observing the repository's event stream as soon as the view model is built and turns each
 * state into a UI command exposed through commandState. The UI reports back through dispatch:
 * PopupDisplayed calls startCheck, PopupConfirmed calls acknowledge, and ClearEvent resets the
 * command. Restarting the observer cancels the previous job, so only one collector writes to the
 * command state. Any other ScreenEvent throws UnsupportedEventException.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.PopupEvent
import app.events.ScreenEvent
import app.events.UnsupportedEventException
import app.models.interfaces.AlraDorSource
import app.ui.effects.NavEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Checking player`s gaming behavior
 */
internal class AlraDorViewModel(
    private val repository: AlraDorSource
) : ViewModel(),
    EventHandler {

    /**
     * Holds the running collector so that a restart can cancel it; it stays null until the init
     * block dispatches the first start.
     */
    private var collectJob: Job? = null
    /**
     * Null means no command is pending, and ClearEvent sets it back to null once the UI has
     * handled the command.
     */
    private val _commandState: MutableStateFlow<NavEvent.UiEvent?> = MutableStateFlow(null)
    val commandState: StateFlow<NavEvent.UiEvent?> get() = _commandState

    init {
        // Dispatched from init so that collection starts before any screen reads commandState;
        // repository is already assigned at this point because it is a constructor property.
        dispatch(PopupEvent.StartPopupCommandObserver)
    }

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is PopupEvent.StartPopupCommandObserver -> {
                // Cancelling before relaunching stops an old collector from overwriting commands
                // that the new one emits.
                collectJob?.let {
                    it.cancel(
                        "Restart Observer. Cancel Old"
                    )
                }
                collectJob = viewModelScope.launch {
                    // collectLatest cancels the block still running for an older state when a
                    // newer state arrives.
                    repository.getEvents().collectLatest { single ->
                        // An event already handled (by an earlier collector) is skipped.
                        single.use {
                            when (it) {
                                is AlraDorSource.AlraDorState.DefaultState -> {
                                    val loss = it.alraDor.loss
                                    val win = it.alraDor.win
                                    val message = it.alraDor.message
                                    // This replaces any command the UI has not yet cleared, so
                                    // only the newest result is kept.
                                    _commandState.update { current ->
                                        NavEvent.UiEvent.ShowBetResult(loss, win, message)
                                    }
                                }
                                is AlraDorSource.AlraDorState.LugasState -> {
                                    // A LugasState whose needAlraDor is false leaves the current
                                    // command unchanged.
                                    if (it.lugasAlraDor.needAlraDor) {
                                        val message = it.lugasAlraDor.message
                                        _commandState.update { current ->
                                            NavEvent.UiEvent.ShowMessage(message)
                                        }
                                    }
                                }
                                is AlraDorSource.AlraDorState.NoneState -> {
                                    // Nothing to show
                                }
                            }
                        }
                    }
                }
            }
            is PopupEvent.PopupConfirmed -> {
                repository.acknowledge()
            }
            ClearEvent -> {
                _commandState.update { null }
            }
            is PopupEvent.PopupDisplayed -> {
                // Runs when the UI reports that the popup is shown, not when the command is
                // emitted.
                repository.startCheck()
            }
            else -> throw UnsupportedEventException(event)
        }
    }
}
