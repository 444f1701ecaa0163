package app.models.interfaces

import kotlinx.coroutines.flow.MutableStateFlow
import com.belmenix.app.entities.domain.LugasAlraDor
import com.belmenix.app.entities.domain.AlraDor
import com.belmenix.app.entities.domain.base.SingleUseEvent

interface AlraDorSource {
    /**
     * Each check to show arrives once; NoneState when none is due.
     */
    fun getEvents(): MutableStateFlow<SingleUseEvent<AlraDorState>>

    /** The pop-up is shown. */
    fun startCheck()

    /** (Re)starts waiting for the next check, e.g. after a login. */
    fun dismiss()

    /** The user confirmed the pop-up. */
    fun acknowledge()

    /** Stops waiting, e.g. after a logout. */
    fun reset()

    sealed class AlraDorState {
        data class DefaultState(val alraDor: AlraDor) : AlraDorState()
        data class LugasState(val lugasAlraDor: LugasAlraDor) : AlraDorState()
        data object NoneState : AlraDorState()
    }
}
