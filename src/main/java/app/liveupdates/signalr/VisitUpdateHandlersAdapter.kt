package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import app.live.updates.LiveEventListener
import com.belmenix.app.entities.domain.EventId

// Exposes SignalRLiveUpdatesReceivingBehavior.visitUpdateHandlersAsync as an UpdateHandlersVisitor
internal class VisitUpdateHandlersAdapter(
    private val behavior: SignalRLiveUpdatesReceivingBehavior
) : UpdateHandlersVisitor {
    override fun visit(
        eventIdAndCallback: UpdateHandlersVisitor.EventIdAndCallback?,
        onStatusChanged: (LiveCategoryListener.CategoryChangeListener) -> Unit,
        onUpdateReceived: (LiveCategoryListener.EventAddedListener) -> Unit
    ) {
        behavior.visitUpdateHandlersAsync(
            eventIdAndCallback,
            onStatusChanged,
            onUpdateReceived
        )
    }

    /**
     * Equality follows the wrapped behavior, so two adapters over the same behavior compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is VisitUpdateHandlersAdapter && other.behavior == behavior

    /**
     * Hashes the same behavior that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = behavior.hashCode()

    /**
     * Hands a push about one event to the handlers: [onEvent] for a handler bound to that event,
     * [onCategory] for a tab's handler.
     */
    fun visitUpdateHandlers(
        eventId: EventId,
        onEvent: (LiveEventListener) -> Unit,
        onCategory: (LiveCategoryListener) -> Unit,
    ) {
        visit(UpdateHandlersVisitor.EventIdAndCallback(eventId, onEvent), onCategory, onCategory)
    }
}
