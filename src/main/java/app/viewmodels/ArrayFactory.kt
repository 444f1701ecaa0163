/*
 * Supplies a new array of nulls with one slot per flow.
 */
package app.viewmodels

import kotlinx.coroutines.flow.Flow

internal class ArrayFactory(private val flows: Array<Flow<*>>) : (() -> Array<Any?>) {
    override fun invoke(): Array<Any?> = arrayOfNulls<Any?>(flows.size)
}
