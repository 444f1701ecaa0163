package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener

// Exposes SignalRLiveUpdatesReceivingBehavior.visitUpdateHandlersAsync as an UpdateHandlersVisitor
internal class VisitUpdateHandlersAdapter(
    private val behavior: SignalRLiveUpdatesReceivingBehavior
) : UpdateHandlersVisitor {
    override fun visit(
        eventIdAndCallback: UpdateHandlersVisitor.EventIdAndCallback,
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
}
