/*
 * Defers one call on a stored argument until invoke, and an integer selector fixed at construction
 * chooses the call. Each branch casts the argument to its own type, so the constructor pair must
 * match. Any selector other than 0 to 6 takes the last branch.
 */
package app.braze.bridge

import android.app.Activity
import app.base.NullaryFunction
import app.lifecycle.NetworkClientFactory
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import java.util.ArrayList
import http.HttpCall
import network.Holder

class ArgumentDispatch(
    private val argument: Any?,
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        val argument = this.argument
        return when (this.selector) {
            0 -> BrazeGeofenceManager.d(argument as ArrayList<String>)
            1 -> com.braze.managers.k_2.b(argument as IBrazeLocation)
            2 -> {
                // Calls the factory, casts its result to HttpCall.Builder and returns that builder
                // wrapped in a Holder, not the bare builder.
                val receiver = argument as NetworkClientFactory
                val builder = receiver.invoke() as HttpCall.Builder
                Holder(builder)
            }

            3 -> com.braze.triggers.actions.c_2.b(argument as com.braze.triggers.actions.c_2)
            4 -> com.braze.triggers.managers.f_2.c(argument as com.braze.triggers.actions.a_2)
            5 -> Braze.G(argument as Class<*>)
            6 -> BrazeActivityLifecycleCallbackListener.a(argument as Activity)
            else -> com.braze.communication.dust.h_2.a(argument as kotlin.jvm.internal.F_2)
        }
    }
}
