package app.cyrofen.screen

import app.adaptive.ScrollPosition
import app.events.ProfileEvent
import app.events.UpdateScrollPositionEvent

/**
 * Wraps the received value into an event and forwards it to [callback]:
 * kind 0 takes a [ScrollPosition], any other kind a [String].
 */
class LiveBetCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    /**
     * kind decides the expected argument type, and a mismatch fails with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pos = p1 as ScrollPosition

                // Every scroll position is stored under the same fixed key.
                val event = UpdateScrollPositionEvent("SCROLL_KEY_LIVE_BET", pos)
                callback.invoke(event)
            }
            else -> {
                // Every non-zero kind is taken as an email change.
                val item = p1 as String
                val event = ProfileEvent.OnEmailChanged(item)
                callback.invoke(event)
            }
        }

        // Unit is returned once callback has been invoked.
        return Unit
    }
}
