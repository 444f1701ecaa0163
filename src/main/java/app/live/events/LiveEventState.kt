/*
 * Describes what live updates follow: either one event with its handler, or a tab state carrying a
 * category history, a flag for starting with the full event list, and a handler. Being sealed, a
 * when over it can cover every case. The live tab and home tab states carry identical fields and
 * differ only by type, so two of them with the same values are still unequal.
 */
package app.live.events

import app.live.updates.LiveCategoryListener
import app.live.updates.LiveUpdatesLogger
import com.belmenix.app.entities.domain.EventId

internal sealed class LiveEventState {

    data class LiveEvent(
        val eventId: EventId,
        val updatesHandler: LiveCategoryListener
    ) : LiveEventState()

    sealed class TabState : LiveEventState() {
        abstract val categoryHistory: LiveCategoryKeyHistory
        abstract val startWithFullEventList: Boolean
        abstract val updatesHandler: LiveCategoryListener

        data class OnLiveTab(
            override val categoryHistory: LiveCategoryKeyHistory,
            override val startWithFullEventList: Boolean,
            override val updatesHandler: LiveUpdatesLogger
        ) : TabState()

        data class OnHomeTab(
            override val categoryHistory: LiveCategoryKeyHistory,
            override val startWithFullEventList: Boolean,
            override val updatesHandler: LiveUpdatesLogger
        ) : TabState()
    }
}
