package app.liveupdates.signalr

import app.live.updates.LiveEventListener
import app.events.ui.JalveDorEvent
import app.events.ui.EventListAction

// Either passes the given text to a LiveEventListener or wraps a JalveDorEvent for a callback
internal class EventForwardingLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 takes the JalveDorEvent path; an argument of the wrong type for the
        // kind throws ClassCastException.
        when (kind) {
            0 -> {
                val listener = p1 as LiveEventListener
                listener.onScoreRemoved2(target as String)
            }

            else -> {
                val event = p1 as JalveDorEvent
                @Suppress("UNCHECKED_CAST")
                val callback = target as (EventListAction.QuickbetEvent) -> Unit
                callback.invoke(EventListAction.QuickbetEvent(event))
            }
        }
    }
}
