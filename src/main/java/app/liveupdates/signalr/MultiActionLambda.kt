/*
 * Runs one of four single-argument actions chosen by kind. Both target and the argument are cast
 * to the types that kind expects, so a mismatch throws ClassCastException. Kinds 0 and 1 forward
 * to a listener or callback, kind 2 reacts to a session change, and every other kind moves focus.
 */
package app.liveupdates.signalr

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.live.updates.LiveCategoryListener.EventAddedListener
import app.events.SportEvent.SelectNowSport
import app.flow.ValueChange
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.IwSession
import app.models.CloseTicketStore
import app.models.LoadPopOverTicketsCoroutine
import kotlinx.coroutines.launch

// Single-argument action selected by kind: event added, sport selection,
// popover loading on a session change, or moving focus to the next field
internal class MultiActionLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val listener = p1 as EventAddedListener
                listener.onEventAdded2(target as LiveEvent)
            }

            1 -> {
                val id = p1 as SportId
                @Suppress("UNCHECKED_CAST")
                val callback = target as (SelectNowSport) -> Unit
                callback.invoke(SelectNowSport(id))
            }

            // Example: if the previous session is null or has no popover messages and the current
            // one is authenticated and has them, loading starts. If the previous session already
            // had them, or the current one is not authenticated, nothing happens.
            2 -> {
                val change = p1 as ValueChange<*>
                if ((change.current as IwSession).isAuthenticated) {
                    val old = change.previous as IwSession?
                    val hadPopoverMessages = old != null && old.hasPopoverMessages
                    val hasPopoverMessages = (change.current as IwSession).hasPopoverMessages
                    // Load the popover messages only when they newly appeared
                    if (!hadPopoverMessages && hasPopoverMessages) {
                        val store = target as CloseTicketStore
                        // Loading runs on the store's own scope, so this call returns before the
                        // tickets arrive.
                        store.scope.launch(block = LoadPopOverTicketsCoroutine(store))
                    }
                }
            }

            else -> {
                (target as FocusManager).moveFocus(FocusDirection.Next)
            }
        }
    }
}
