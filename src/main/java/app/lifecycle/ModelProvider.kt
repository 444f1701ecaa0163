package app.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * The single method leaves open whether model returns a shared or a fresh instance.
 */
interface ModelProvider {
    val model: CoroutineScope
}
