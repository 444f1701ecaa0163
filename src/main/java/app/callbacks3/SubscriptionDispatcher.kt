/*
 * Chooses by kind among a Braze call taking a NotificationSubscriptionType, a Braze call taking a
 * string, and mapping an EventListAction through mapUiEvent before it is passed to a callback.
 */
package app.callbacks3

import app.events.ui.EventListAction
import app.events.ui.mapUiEvent
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class SubscriptionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> UserJavascriptInterfaceBase.m(target as NotificationSubscriptionType, arg as BrazeUser)
            1 -> AddToSubscriptionGroupStep.a(target as String, arg as BrazeUser)
            else -> {
                val uiEvent = arg as EventListAction
                // The mapped event, not the raw action, reaches the target callback, and the
                // callback's result is dropped in favour of Unit.
                val event = mapUiEvent(uiEvent)
                (target as (Any?) -> Any?).invoke(event)
                Unit
            }
        }
    }
}
