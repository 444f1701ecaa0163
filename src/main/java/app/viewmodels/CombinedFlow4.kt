/*
 * Turns an array of flows into a flow of inbox screen states. Whenever any source emits, combine
 * hands the latest value of every source, by position, to a mapper that builds one
 * InboxScreenState. Nothing is emitted until every source has emitted at least once.
 */
package app.viewmodels

import app.ui.effects.NavEvent
import app.ui.error.UiError
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.TicketModelData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFlow4(private val flows: Array<Flow<Any?>>): Flow<InboxViewModel.InboxScreenState> {
    override suspend fun collect(collector: FlowCollector<InboxViewModel.InboxScreenState>) {
        combine(flows.asIterable()) { flowValues ->
            InboxViewStateCombiner.combine(flowValues)
        }.collect(collector)
    }

    private object InboxViewStateCombiner {
        inline fun combine(l: Array<Any?>): InboxViewModel.InboxScreenState {
            // Values are read at indexes 0–5, so the flows must come in this order. Fewer than six
            // throws, and any extra ones are ignored.
            val isLoading = l[0] as Boolean
            val uiError = l[1] as UiError?
            val session = l[2] as IwSession?
            val openTickets = l[3] as List<TicketModelData>
            val closedTickets = l[4] as List<TicketModelData>
            val navEvent = l[5] as NavEvent?
            return InboxViewModel.InboxScreenState(
                isLoading = isLoading,
                uiError = uiError,
                session = session,
                openTickets = openTickets,
                closedTickets = closedTickets,
                navEvent = navEvent
            )
        }
    }
}
