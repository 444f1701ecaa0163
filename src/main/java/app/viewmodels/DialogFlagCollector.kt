package app.viewmodels

import app.ui.effects.NavEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * An implementation of [FlowCollector] that processes [Boolean] values and updates the
 * `sideEffect` flow of its associated [LifecycleEventViewModel]. When the emitted value is `true`,
 * a new [NavEvent.UiEvent.CloseDialog] is set. If the value is `false`, no action is taken.
 *
 * @property viewModel The associated [LifecycleEventViewModel] used to handle side effects.
 * @constructor Initializes the [DialogFlagCollector] with the given [LifecycleEventViewModel].
 */
internal class DialogFlagCollector(
    private val viewModel: LifecycleEventViewModel
): FlowCollector<Boolean> {
    /**
     * Sets the dialog side effect when the value emitted is true.
     * Does nothing when value is false.
     * @param value Boolean value deciding whether the side effect is set.
     */
    override suspend fun emit(value: Boolean) {
        // A false value leaves any pending side effect untouched. A true value overwrites whatever
        // side effect is still pending.
        if (value) viewModel.sideEffect.update { NavEvent.UiEvent.CloseDialog() }
    }
}
