/*
 * Keeps the biometric-login settings screen state: the session, whether the password is
 * biometrically protected, and a pending navigation effect, all merged into one StateFlow. The
 * stored flag is read once at creation and emitted into a replaying flow. A toggle from dispatch
 * emits the new value and then restores the session with it. A navigation effect stays set until a
 * ClearEvent resets it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.BiometricEvent
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.UnsupportedEventException
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.isPasswordBiometricallyProtected
import app.models.interfaces.SessionModel
import app.ui.effects.NavEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BiometricAuthSettingsViewModel(
        private val sessionModel: SessionModel,
) : ViewModel(), EventHandler {

    data class BiometricAuthState(
            val session: IwSession = IwSession.generateUnauthorizedSessionValue(),
            val useBiometricAuth: Boolean = false,
            val sideEffect: NavEvent? = null
    )

    /**
     * With replay 1, the latest value is kept for a collector that subscribes later, and an emit
     * with slow collectors suspends until they take it.
     */
    private val biometricChannel = MutableSharedFlow<Boolean>(replay = 1)

    private val sideEffectState = MutableStateFlow<NavEvent?>(null)

    init {
        viewModelScope.launch {
            val credentials = sessionModel.getUserCredentialsConfig()
            biometricChannel.emit(credentials.isPasswordBiometricallyProtected)
        }
    }

    /**
     * combine emits only after all three flows have a value. Until the session and the stored flag
     * both arrive, state holds the default: an unauthorized session with the toggle off.
     */
    val state = combine(
            sessionModel.walletsFlow,
            biometricChannel,
            sideEffectState,
            ::BiometricAuthState).stateIn(viewModelScope, SharingStarted.Eagerly, BiometricAuthState())

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            BiometricEvent.GotoSystemSettings -> {
                // A StateFlow ignores a value equal to its current one, so the effect has to be
                // cleared to null before the same Dismiss can be delivered again.
                sideEffectState.value = NavEvent.Dismiss.DEFAULT
            }

            is BiometricEvent.UseBiometricAuth -> {
                viewModelScope.launch{
                    setBiometricAuthCheckResult(event.use)
                }
            }

            is BiometricEvent.DisplayBiometricError -> {
                // The snack bar text is null here, so this branch always fails.
                throw NullPointerException()
            }

            is ClearEvent -> sideEffectState.value = null

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * coroutineScope returns only after both the emit and restore finish. The emit runs in its own
     * child, so restore starts without waiting on it. For example, switching on shows true in
     * state while restore(true) runs.
     */
    private suspend fun setBiometricAuthCheckResult(enabled: Boolean) = coroutineScope {
        launch { biometricChannel.emit(enabled) }
        sessionModel.restore(enabled)
    }

}
