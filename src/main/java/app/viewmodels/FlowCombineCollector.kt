/*
 * Combines the flows and hands each latest value array to a new BetsSportStateCombiner, which
 * emits the state.
 */
package app.viewmodels

import app.viewmodels.BetsViewModel.LeagueSectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

fun Array<Flow<Any?>>.combineSportState(vm: BetsViewModel): Flow<LeagueSectionState> =
    combineTransform(*this) { values ->
        BetsSportStateCombiner(vm)(this, values)
    }
