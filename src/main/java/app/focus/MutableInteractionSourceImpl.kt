/*
 * Backs the interaction source with one MutableSharedFlow. emit suspends, tryEmit returns at once
 * with the flow's Boolean answer, and interactions exposes that same flow to collectors.
 */
package app.focus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class MutableInteractionSourceImpl : MutableInteractionSource {
    @JvmField
    val sharedFlow: MutableSharedFlow<Interaction> = Vb.X_2.b(1, BufferOverflow.DROP_OLDEST)

    override val interactions: Flow<Interaction>
        get() = sharedFlow

    override suspend fun emit(interaction: Interaction) {
        sharedFlow.emit(interaction)
    }

    override fun tryEmit(interaction: Interaction): Boolean {
        return sharedFlow.tryEmit(interaction)
    }
}
