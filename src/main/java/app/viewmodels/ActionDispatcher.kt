/*
 * Pairs one argument with a selector so that a single Function0 class can stand for several
 * different calls. invoke picks the call by i and casts arg to the type that call takes.
 */
package app.viewmodels

import android.app.Activity
import app.events.AccountNavigationEvent
import app.events.DismissEvent
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.support.UriUtils
import org.json.JSONObject

class ActionDispatcher(
    val arg: Any?,
    val i: Int
): Function0<Any?> {
    override fun invoke(): Any? {
        // If i is outside 0..6, the else branch runs. If arg is null or of another type than the
        // chosen case expects, the cast throws.
        return when(i) {
            0 -> (arg as AccountViewModel).dispatch(AccountNavigationEvent.OpenBiometricAuthSettings)
            1 -> com.braze.storage.p_2.e(
                arg as JSONObject
            )
            2 -> com.braze.triggers.managers.b_2.c(
                arg as com.braze.triggers.actions.a_2
            )
            3 -> BrazeActionParser.a(
                arg as StepData
            )
            4 -> BrazeInAppMessageManager.b0(
                arg as Activity
            )
            5 -> UriUtils.c(
                arg as kotlin.jvm.internal.F_2
            )
            6 -> (arg as Function1<DismissEvent, Unit>)(DismissEvent)
            else -> {
                (arg as Function0<Any?>?)?.invoke()
                Unit
            }
        }
    }
}
