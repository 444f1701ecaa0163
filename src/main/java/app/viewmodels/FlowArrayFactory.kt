/*
 * Creates a fresh array of nulls, sized to the given flows.
 */
package app.viewmodels

import kotlinx.coroutines.flow.Flow

internal class FlowArrayFactory(private val flows: Array<Flow<*>>) : (() -> Array<Any?>) {
    override fun invoke(): Array<Any?> = arrayOfNulls<Any?>(flows.size)
}
