package app.lifecycle

import Xb.d_2

/**
 * The single method leaves open whether getModel returns a shared or a fresh instance.
 */
interface ModelProvider {
    fun getModel(): d_2
}
