/*
 * Defers a single call on the stored argument until invoke, and the integer given at construction
 * selects the call. Each branch casts the argument to its own type, and a wrong pairing fails only
 * when invoke runs. Selectors outside 0 to 7 take the last branch, which casts to F_2.
 */
package app.braze.bridge

import android.app.Activity
import app.base.NullaryFunction
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.managers.BrazeGeofenceManager
import com.braze.push.BrazeNotificationUtils
import com.belmenix.app.nav.params.concrete.MultiLeagueScreenParams
import duration.DurationFactory
import org.json.JSONObject

class SingleArgDispatch(
    private val argument: Any?,
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        val argument = this.argument
        return when (this.selector) {
            0 -> BrazeGeofenceManager.u(argument as BrazeGeofenceManager)
            1 -> com.braze.models.dust.c_2.b(argument as JSONObject)
            // The cast accepts null, so a null argument reaches this call unchanged rather than
            // failing.
            2 -> BrazeNotificationUtils.d(argument as Int?)
            3 -> com.braze.triggers.actions.c_2.c(argument as com.braze.triggers.events.b_2)
            4 -> com.braze.triggers.managers.f_2.e(argument as com.braze.triggers.actions.h_2)
            5 -> DurationFactory.create((argument as MultiLeagueScreenParams).leagueIds)
            6 -> Braze.m(argument as Class<*>)
            7 -> BrazeActivityLifecycleCallbackListener.d(argument as Activity)
            else -> com.braze.communication.dust.h_2.b(argument as kotlin.jvm.internal.F_2)
        }
    }
}
