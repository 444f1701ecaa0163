/*
 * Holds one of six deferred operations as a zero-argument function, chosen by caseIndex, and keeps
 * its two operands in arg1 and arg2 until invoke runs it. Cases 0, 2 and 3 return the result of a
 * library call, while the others return Unit. Each case casts its arguments when it runs, so a
 * caseIndex paired with the wrong argument types throws ClassCastException at invoke time rather
 * than at construction.
 */
package app.push

import android.os.Bundle
import androidx.compose.runtime.State
import app.adaptive.ScrollPosition
import app.events.NoOpEventHandler
import app.talvovia.ResponsibleTalvoViaState
import app.main.nav.SideEffectHandlerImpl
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.toolbar.ToolbarAction
import app.ui.effects.NavEvent
import app.util.ColorMath
import com.braze.models.g_2
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationUtils
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import org.json.JSONArray

class DeferredAction(
    @JvmField val caseIndex: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                g_2.a(arg1, arg2 as JSONArray)
            }

            1 -> {
                // The State is read when invoke runs, so the callback gets the latest
                // ScrollPosition rather than the one current at construction.
                val holder1 = arg2 as State<*>
                val value1 = holder1.value as ScrollPosition
                @Suppress("UNCHECKED_CAST")
                (arg1 as (Any?) -> Any?).invoke(value1)
                Unit
            }

            2 -> {
                val notificationKey = arg1 as String
                BrazeNotificationPayload.i(arg2 as Bundle, notificationKey)
            }

            3 -> {
                val identifier = arg2 as String
                BrazeNotificationUtils.R(arg1 as String, identifier)
            }

            4 -> {
                val stateHolder = arg2 as State<*>
                val talvoViaState = stateHolder.value as ResponsibleTalvoViaState
                // baseUrl is read from the state at invoke time, so the target page follows the
                // current state.
                val baseUrl = talvoViaState.baseUrl
                val url = ColorMath.join(baseUrl, "/account/playerprotectionpage#limits")
                val param = createWebScreenParam(
                    url = url,
                    coordinates = InquiryOrigin.LIMITS
                )
                val event = NavEvent.RouteNavigation(
                    appRoute = AppRoute.Web,
                    params = param
                )
                (arg1 as SideEffectHandlerImpl).handleCommand(event, NoOpEventHandler)
                Unit
            }

            else -> {
                // Any caseIndex outside 0 to 4 lands here. With a null listener the safe call
                // skips the call, so arg2 is not cast at all.
                @Suppress("UNCHECKED_CAST")
                val listener = arg1 as ((Any?) -> Any?)?
                listener?.invoke((arg2 as ToolbarAction.RelativeUrlAction).relativeUrl)
                Unit
            }
        }
    }
}
