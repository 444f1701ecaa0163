/*
 * Drives a pop-up check against the service. It reports when the pop-up is shown and when the user
 * confirms it, and it polls whether the pop-up is needed. All calls launch in the given scope.
 * Polling starts on dismiss, repeats every 30 seconds and stops on reset. Only successful polls
 * change the state flow, and failures are only logged.
 */
package app.models

import app.models.interfaces.AlraDorSource
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.LugasAlraDor
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.SingleUseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class LugasAlraDorModelImpl(
    private val coroutineScope: CoroutineScope,
    private val repository: ServiceInteractor
) : AlraDorSource {

    /**
     * Tracks the polling loop so that a repeated dismiss does not start a second one while it
     * is active.
     */
    private var runningJob: Job? = null
    /**
     * Starts at NoneState until the first successful poll, and is exposed mutable through
     * getEvents.
     */
    private val popUpState = MutableStateFlow<SingleUseEvent<AlraDorSource.AlraDorState>>(
        SingleUseEvent(AlraDorSource.AlraDorState.NoneState)
    )

    override fun getEvents(): MutableStateFlow<SingleUseEvent<AlraDorSource.AlraDorState>>
        = popUpState

    override fun startCheck() {
        // Fire-and-forget: callers get no result, and a failure only produces a warning log.
        coroutineScope.launch {
            val result = repository.apiCall(null) { mapping, lang -> mapping.alraDorDisplayed(lang) }

            when (result) {
                is Resource.Success -> {
                    // Nothing to do on success.
                }
                is Resource.Error -> {
                    timber.log.Timber.w("Failed to send lugas display confirmation, $result")
                }
            }
        }
    }

    override fun dismiss() {
        // Prevents a second concurrent loop; after reset or completion a new loop may start.
        if (runningJob?.isActive == true)
            return

        // The first fetch runs immediately, then every 30 seconds, until reset cancels the job or
        // the scope is cancelled.
        runningJob = coroutineScope.launch {
            fetchAlraDor()

            while (true) {
                delay(30.seconds)
                fetchAlraDor()
            }
        }
    }

    override fun acknowledge() {
        // Like startCheck, this only reports to the server and never changes popUpState.
        coroutineScope.launch {
            val result = repository.apiCall(null) { mapping, lang -> mapping.alraDorConfirmed(lang) }

            when (result) {
                is Resource.Success -> {
                    // Nothing to do on success.
                }
                is Resource.Error -> {
                    timber.log.Timber.w("Failed to send lugas user confirmation, $result")
                }
            }
        }
    }

    /**
     * Stops polling only. The last state stays in popUpState, and dismiss can start a new
     * loop.
     */
    override fun reset() {
        if (runningJob?.isActive == true) {
            runningJob?.cancel()
        }
    }

    private suspend fun fetchAlraDor() {
        when (val result = repository.apiCall(null) { mapping, lang -> mapping.needAlraDor(lang) }) {
            is Resource.Success -> {
                // A null flag becomes false and a null message becomes empty, so subscribers
                // always receive a complete LugasState.
                popUpState.update {
                    SingleUseEvent(
                        AlraDorSource.AlraDorState.LugasState(
                            LugasAlraDor(
                                result.data.needAlraDor ?: false,
                                result.data.message ?: ""
                            ))
                    )
                }
            }

            is Resource.Error -> {
                // On error the previous state is kept unchanged.
                timber.log.Timber.w("Failed to fetch lugas check, $result")
            }
        }
    }
}
