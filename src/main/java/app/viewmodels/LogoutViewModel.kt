/*
 * Turns each item of the auth repository's session flow into a one-button dialog event on a shared
 * flow, which the UI collects through publicState. Events sent to dispatch are ignored.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.EventHandler
import app.events.ScreenEvent
import app.models.interfaces.AuthRepository
import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.base.DialogButtonConfig
import com.belmenix.app.entities.domain.base.DialogConfig
import com.belmenix.app.entities.domain.base.RuntimeString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LogoutViewModel(
    authRepository: AuthRepository
) : ViewModel(), EventHandler {

    /**
     * The flow has no replay or buffer, so emit waits for the current subscribers, and an item
     * that arrives while nobody collects is lost.
     */
    private val stateFlow = MutableSharedFlow<NavEvent>()
    val publicState = stateFlow

    init {
        // Collection runs in viewModelScope, so it starts at construction and stops when the view
        // model is cleared.
        viewModelScope.launch {
            authRepository.sessionFlow()
                .collect { popOver ->
                    stateFlow.emit(
                        NavEvent.UiEvent.ShowDialog(
                            dialogConfig = DialogConfig(
                                title = RuntimeString.TextString(popOver.title),
                                message = RuntimeString.TextString(popOver.message),
                                positiveButton = DialogButtonConfig(
                                    RuntimeString.ResourceString(android.R.string.ok)
                                )
                            )
                        )
                    )

                }
        }
    }

    override fun dispatch(event: ScreenEvent) {}
}
