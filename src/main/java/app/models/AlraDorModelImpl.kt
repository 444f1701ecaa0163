/*
 * Schedules and publishes a recurring check whose timing and content come from a remote service.
 * dismiss asks the service how many seconds remain until the next check, waits that long inside
 * one coroutine job, then fetches the check and publishes it as a new event in the state flow.
 * acknowledge first reports the check as shown and then calls dismiss to schedule the next one.
 * reset cancels the pending job.
 */
package app.models

import app.logging.Logger
import app.models.interfaces.AlraDorSource
import app.models.interfaces.AlraDorSource.AlraDorState
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.AlraDor
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.SingleUseEvent
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AlraDorModelImpl(
    private val scope: CoroutineScope,
    private val remoteSource: ServiceInteractor
) : AlraDorSource {

    // Job that waits for the next reality check and then fetches its info
    private var job: Job? = null
    /**
     * Starts at NoneState. getEvents returns this same mutable flow, so collectors see every value
     * that fetchAlraDorInfo writes.
     */
    private val mutableState =
        MutableStateFlow(
            SingleUseEvent<AlraDorState>(
                AlraDorState.NoneState
            )
        )

    override fun getEvents(): MutableStateFlow<SingleUseEvent<AlraDorState>> = mutableState

    override fun startCheck() {
    }

    override fun dismiss() {
        // While an earlier job is still waiting or fetching, a repeated call does nothing, so this
        // path runs at most one timer at a time.
        if (job != null && job!!.isActive) {
            return
        }
        // One job covers the whole chain of next-time lookup, wait and info fetch, so cancelling
        // it in reset stops whichever step is suspended.
        job = scope.launch {
            when (val result = remoteSource.apiCall(null) { api, token -> api.getNextAlraDor(token) }) {
                is Resource.Success -> {
                    // alraDorIn is taken as whole seconds: 90 waits 90 seconds before fetching,
                    // while -1 gives a negative duration and nothing is fetched.
                    val alraDorTime =
                        result.data.alraDorIn.toDuration(DurationUnit.SECONDS)
                    setAlraDorTimer(alraDorTime)
                }
                is Resource.Error -> {
                    // Only logged. The state is left as it was, and the finished job lets a later
                    // dismiss call start again.
                    Logger.Default.error("Failed to get next reality check $result")
                }
            }
        }
    }

    override fun acknowledge() {
        // This coroutine is not stored in job, so reset does not cancel it and the active-job
        // guard does not apply to it.
        scope.launch {
            when (val result = remoteSource.apiCall(null) { api, token -> api.setAlraDorShown(token) }) {
                is Resource.Success -> {
                    dismiss()
                }
                is Resource.Error -> {
                    Logger.Default.error("Failed to reset reality check time $result")
                }
            }
        }
    }

    override fun reset() {
        // Cancelling ends a pending delay before any fetch. The last published state stays in
        // mutableState.
        if (job != null && job!!.isActive) {
            job?.cancel()
        }

    }


    private suspend fun setAlraDorTimer(reminderTimeout: Duration) {
        /*
        if time is negative -> nothing is done
        if time is infinite -> fetch right away
        if time is finite -> wait for it, then fetch
         */
        if (reminderTimeout.isNegative()) {
            // stop timer
            return
        } else if (reminderTimeout.isInfinite()) {
            fetchAlraDorInfo()
        } else {
            // set timer
            Logger.Default.debug("Setting reality check timer, time: ${reminderTimeout.toIsoString()}")
            delay(reminderTimeout)
            fetchAlraDorInfo()
        }
    }

    private suspend fun fetchAlraDorInfo() {
        when (val result = remoteSource.apiCall(null) { api, token -> api.getAlraDor(token) }) {
            is Resource.Success -> {
                // A alraDorIn of -1 means no check is due, which publishes NoneState and
                // replaces any shown check.
                val checkInfo = if (result.data.alraDorIn != -1) {
                    AlraDor(result.data.message, result.data.loss, result.data.win)
                } else {
                    null
                }
                // A new SingleUseEvent wraps each successful result, whether it carries a check or
                // NoneState.
                mutableState.update {
                    SingleUseEvent(
                        if (checkInfo != null) {
                            AlraDorState.DefaultState(checkInfo)
                        } else {
                            AlraDorState.NoneState
                        }
                    )
                }
            }
            is Resource.Error -> {
                Logger.Default.error("Failed to fetch reality check info $result")
            }
        }
    }
}
