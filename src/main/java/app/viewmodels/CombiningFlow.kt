package app.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the latest values of all [flows] and emits the result of [transform] for each combination.
 */
class CombiningFlow<R>(private val flows: Array<out Flow<*>>, private val transform: suspend (Array<Any?>) -> R) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
      // Cold: each collect subscribes anew. Nothing is emitted until every flow has produced a
      // value.
      combine(flows.asIterable(), transform).collect(collector)
    }
}
