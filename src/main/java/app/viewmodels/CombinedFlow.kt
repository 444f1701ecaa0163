/*
 * Collects the given flows through combineFlows: arity 0 uses an ObjectArrayFactory and
 * TopLeaguesViewModel.combineTopLeagues, and every other arity uses a HomeFlowArrayFactory and
 * HomeViewModel.combineHome.
 */
package app.viewmodels

import app.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CombinedFlow(private val arity: Int, private val flows: Array<out Flow<Any?>>, private val details: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (arity) {
            // details is cast to the branch's view model, so a mismatched one throws
            // ClassCastException when collection starts.
            0 -> combineFlows(
                collector,
                ObjectArrayFactory(flows),
                (details as TopLeaguesViewModel)::combineTopLeagues,
                flows,
            )

            else -> combineFlows(
                collector,
                HomeFlowArrayFactory(flows),
                (details as HomeViewModel)::combineHome,
                flows,
            )
        }
    }
}
