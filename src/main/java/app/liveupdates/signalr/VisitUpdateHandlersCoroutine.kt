/*
 * Routes a live update to the handler of the tab that holds the current live subscription. A
 * home-tab state goes to onStatusChanged and a live-tab state goes to onUpdateReceived. When there
 * is no subscription or no state, nothing is called.
 */
package app.liveupdates.signalr

import app.live.events.LiveEventState
import app.live.events.LiveEventsManager
import app.live.updates.LiveCategoryListener.CategoryChangeListener
import app.live.updates.LiveCategoryListener.EventAddedListener

internal class VisitUpdateHandlersCoroutine(
    private val behavior: SignalRLiveUpdatesReceivingBehavior,
    private val connection: EventIdAndCallback?,
    private val onStatusChanged: (CategoryChangeListener) -> Unit,
    private val onUpdateReceived: (EventAddedListener) -> Unit,
) {

    suspend operator fun invoke() {
        // subscriptionStore must be a LiveEventsManager, because this cast runs outside the try
        // block.
        val manager = behavior.subscriptionStore as LiveEventsManager
        // Only the read of actualSubscription holds the manager's lock, so the handlers run after
        // it is released.
        val subscription = synchronized(manager) { manager.actualSubscription }
        val tabState = subscription?.state
        if (tabState != null) {
            try {
                when (tabState) {
                    is LiveEventState.TabState.OnHomeTab -> onStatusChanged(tabState.updatesHandler)
                    is LiveEventState.TabState.OnLiveTab -> onUpdateReceived(tabState.updatesHandler)
                }
            } catch (e: Exception) {
                // Handler failures are ignored
            }
        }
    }
}
