/*
 * Returns a value chosen by a selector fixed at construction, with no stored argument. Most
 * branches return the result of a static or companion member. Selector 5 builds a number format
 * here, and any selector outside 0 to 17 falls through to the final call.
 */
package app.braze.bridge

import com.braze.Braze
import com.braze.communication.dust.g_2
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.NotificationTrampolineActivity
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener
import app.base.NullaryFunction
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class SingletonFactoryDispatch(
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> BrazeGeofenceManager.y()
            1 -> com.braze.managers.b0_2.e()
            2 -> com.braze.managers.n0_2.a()
            3 -> com.braze.managers.y_2.e()
            4 -> InAppMessageBase.g()
            5 -> {
                // Formats in English style with exactly two decimals and rounds halves up, so
                // 2.125 prints as "2.13" and 1234.5 as "1,234.50". Each call returns a new format
                // instance, so callers do not share one.
                val format = NumberFormat.getNumberInstance(Locale.ENGLISH)
                format.minimumFractionDigits = 2
                format.maximumFractionDigits = 2
                format.roundingMode = RoundingMode.HALF_UP
                format
            }

            6 -> BrazeNotificationStyleFactory.h()
            7 -> BrazeNotificationUtils.a0()
            8 -> NotificationTrampolineActivity.b()
            9 -> com.braze.requests.a_2.g()
            10 -> com.braze.storage.e0_2.h()
            11 -> com.braze.triggers.actions.c_2.b()
            12 -> com.braze.triggers.managers.f_2.g()
            13 -> BrazeInAppMessageManager.d()
            14 -> DefaultInAppMessageModalViewFactory.a()
            15 -> DefaultInAppMessageViewLifecycleListener.l()
            16 -> Braze.e1()
            17 -> Braze.Companion.o()
            else -> g_2.e()
        }
    }
}
