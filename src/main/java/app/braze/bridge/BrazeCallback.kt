/*
 * Packs one of several no-argument calls into a single function object. The constructor stores a
 * target item and an integer selector, and invoke casts the item to the type that selector
 * expects, then calls the matching static helper or lambda. A wrong pairing of item and kind fails
 * with ClassCastException when invoke runs, not at construction.
 */
package app.braze.bridge

import android.content.pm.ResolveInfo
import com.braze.Braze
import com.braze.managers.a0_2
import com.braze.models.FeatureFlag
import com.braze.models.IBrazeLocation
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.actions.UriAction
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import navigation.Navigator
import org.json.JSONObject
import routing.Navigation
import routing.Screen

class BrazeCallback(@JvmField val _item: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return a0_2.b(_item as FeatureFlag)
            1 -> return com.braze.models.outgoing.event.a_2.b(_item as IBrazeLocation)
            2 -> return com.braze.requests.framework.queue.d_2.a(_item as com.braze.requests.m_2)
            3 -> return com.braze.support.n_2.a(_item as JSONObject)
            4 -> return UriAction.d(_item as ResolveInfo)
            5 -> return BrazeInAppMessageManager.l(_item as IInAppMessage)
            // Kind 6 sends the stored Navigator to the Home screen, with null for both optional
            // arguments and the constant 14 passed as given.
            6 -> {
                val screen = Screen.Home
                Navigation.navigate(_item as Navigator, screen, null, null, 14)
                return Unit
            }
            7 -> return Braze.u0(_item as kotlin.jvm.internal.F_2)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (_item as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
