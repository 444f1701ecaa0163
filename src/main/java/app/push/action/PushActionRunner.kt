/*
 * Wraps a deferred action as a no-argument function. The kind picks the branch, and each branch
 * casts the two untyped slots to the types it needs, so a mismatched pairing fails with
 * ClassCastException only when invoked.
 */
package app.push.action

import android.os.Bundle
import androidx.compose.runtime.State
import app.events.NoOpEventHandler
import app.talvovia.ResponsibleTalvoViaState
import app.main.nav.AppNavigator
import app.nav.AppRoute
import app.nav.AppScreen
import app.nav.InquiryOrigin
import com.braze.models.push.BrazeNotificationPayload
import com.braze.support.ReflectionUtils
import com.belmenix.app.nav.params.concrete.WebScreenParam
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import kotlin.jvm.internal.F_2

// Runs one of several bundled function bodies, chosen by kind.
public class PushActionRunner(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    /**
     * Kinds 0 and 1 return the delegated call's result, and any other kind navigates and returns
     * Unit.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val value = this.first as String
                return BrazeNotificationPayload.Companion.a(this.second as Bundle, value)
            }
            1 -> {
                val ref = this.second as F_2
                return ReflectionUtils.e(this.first as String, ref)
            }
            else -> {
                // The State's value is read at invoke time, so the base URL is whatever the state
                // holds when the action runs, not when the runner was built.
                val talvoViaState = (this.second as State<*>).value as ResponsibleTalvoViaState
                val param: WebScreenParam = createWebScreenParam(
                    talvoViaState.baseUrl + "/account/playerprotectionpage#exclusion",
                    origin = InquiryOrigin.SELF_EXCLUSION,
                )
                val route = AppRoute.Web(AppScreen.Account.PLAYER_PROTECTION, param)
                (this.first as AppNavigator).navigate(route, NoOpEventHandler)
                return Unit
            }
        }
    }
}
