/*
 * A no-argument supplier selected by an integer kind. Most kinds return the result of one static
 * factory or accessor call, while kind 4 builds a list of fetcher factory and type pairs. Nothing
 * is held but the kind, so each invoke makes its call afresh rather than reusing an earlier
 * result.
 */
package app.braze.bridge

import coil3.util.FetcherServiceLoaderTarget
import com.braze.Braze
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.push.BrazeNotificationUtils
import com.braze.support.PermissionUtils
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import ordering.PriorityComparator

class ServiceSupplier(@JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The call is made through the companion reference.
                val companion: BrazeGeofenceManager.Companion? = BrazeGeofenceManager.Companion
                return companion!!.a()
            }
            1 -> return com.braze.managers.h_2.b()
            2 -> return com.braze.managers.m_2.p()
            3 -> return InAppMessageSlideup.k()
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val targets = (Y2.q_2.a.value as List<Any?>).sortedWith(PriorityComparator<Any?>())
                val pairs = ArrayList<Any>()
                val size = targets.size
                for (i in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    val target = targets[i] as FetcherServiceLoaderTarget<Any>
                    val factory = target.factory()
                    val type = target.type()
                    val pair = if (type == null) null else Pair(factory, type)
                    if (pair != null) {
                        pairs.add(pair)
                    }
                }
                return pairs
            }
            5 -> return com.braze.models.response.m_2.g()
            6 -> return BrazeNotificationUtils.C()
            7 -> return BrazeNotificationUtils.d0()
            8 -> return PermissionUtils.g()
            9 -> return BrazeDeeplinkHandler.b()
            10 -> return UriAction.h()
            11 -> return BrazeInAppMessageManager.e0()
            12 -> return Braze.S()
            13 -> return Braze.q1()
            14 -> return Braze.P0()
            15 -> return com.braze.dispatch.f_2.h()
            else -> return com.braze.events.a_2.f()
        }
    }
}
