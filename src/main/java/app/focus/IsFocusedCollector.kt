/*
 * Collects an interaction flow inside a coroutine and mirrors into a MutableState whether any
 * focus is still held. Each invoke starts a fresh list that FocusInteractionEmitter grows on Focus
 * and shrinks on Unfocus.
 */
package app.focus

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Keeps [isFocused] true while at least one focus interaction has not been undone. */
class IsFocusedCollector(
    @JvmField val interactionSource: InteractionSource,
    @JvmField val isFocused: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    class FocusInteractionEmitter(
        @JvmField val list: ArrayList<Interaction>,
        @JvmField val isFocused: MutableState<Boolean>,
    ) : FlowCollector<Interaction> {

        override suspend fun emit(interaction: Interaction) {
            if (interaction is FocusInteraction.Focus) {
                list.add(interaction)
            } else if (interaction is FocusInteraction.Unfocus) {
                list.remove(interaction.focus)
            }
            // Recomputed after every event, unrelated ones included, so two Focus events followed
            // by one Unfocus still leave it true.
            isFocused.value = !list.isEmpty()
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Interaction>()
        interactionSource.interactions.collect(FocusInteractionEmitter(list, isFocused))
    }
}
