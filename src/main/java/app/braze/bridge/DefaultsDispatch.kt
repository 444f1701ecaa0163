/*
 * Produces one value chosen by a selector given at construction, with no argument to cast. Most
 * branches return the result of a static or companion member, and two build their objects here.
 * Any selector above 14 or below 0 returns Unit.
 */
package app.braze.bridge

import app.base.NullaryFunction
import com.braze.Braze
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import http.HttpClient
import network.Holder

class DefaultsDispatch(
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> BrazeGeofenceManager.r()
            1 -> com.braze.managers.o_2.a()
            2 -> InAppMessageBase.i()
            // Builds an English-locale number format that puts a plus sign before positive values,
            // so 1234 formats as "+1,234". The prefix is set only when the platform returns a
            // DecimalFormat; otherwise the plain format is returned unchanged.
            3 -> {
                val format = NumberFormat.getNumberInstance(Locale.ENGLISH)
                if (format is DecimalFormat) {
                    format.positivePrefix = "+"
                }
                format
            }

            4 -> BrazeNotificationStyleFactory.q()
            5 -> BrazeNotificationUtils.f()
            6 -> com.braze.storage.v_2.a()
            7 -> WebContentUtils.k()
            8 -> {
                // Each call creates a new HttpClient and returns it inside a Holder.
                val client = HttpClient()
                Holder(client)
            }

            9 -> com.braze.triggers.actions.c_2.c()
            10 -> BrazeInAppMessageManager.n()
            11 -> DefaultInAppMessageViewLifecycleListener.j()
            12 -> BackgroundInAppMessagePreparer.s()
            13 -> Braze.o()
            14 -> Braze.Companion.v()
            else -> Unit
        }
    }
}
