/*
 * Extends the interaction source with a suspending and a non-suspending way to push interactions.
 */
package app.focus

interface MutableInteractionSource : InteractionSource {
    fun tryEmit(interaction: Interaction): Boolean

    suspend fun emit(interaction: Interaction)
}
