/*
 * Exposes a flow of interaction events for observers to collect.
 */
package app.focus

import kotlinx.coroutines.flow.Flow

interface InteractionSource {
    val interactions: Flow<Interaction>
}
