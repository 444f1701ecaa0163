package app.models.interfaces

import kotlinx.coroutines.flow.MutableStateFlow
import com.belmenix.app.entities.domain.LugasAlraDor
import com.belmenix.app.entities.domain.AlraDor

interface AlraDorSource {
    /**
     * Both null and None are possible values, so readers must handle each.
     */
    val events: MutableStateFlow<AlraDorState?>
    fun startCheck()
    fun dismiss()
    fun acknowledge()
    fun reset()

    sealed class AlraDorState {
        data class Default(val alraDor: AlraDor) : AlraDorState()
        data class Lugas(val lugasAlraDor: LugasAlraDor) : AlraDorState()
        data object None : AlraDorState()
    }
}
