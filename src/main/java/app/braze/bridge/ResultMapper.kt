/*
 * Dispatches a no-argument call on an integer kind fixed at construction, casting the stored value
 * to the type each case needs and returning that helper's result. Kind 5 turns LeagueScreenParams
 * into the route for its league id, and any kind other than 0 through 5 falls to the last helper.
 */
package app.braze.bridge

import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageManagerBase
import com.belmenix.app.nav.params.concrete.LeagueScreenParams
import routes.LeagueRoutes

class ResultMapper(@JvmField val value: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return com.braze.managers.j.a(value as kotlin.jvm.internal.F_2)
            1 -> return Card.e(value as Card)
            2 -> return com.braze.requests.util.b_2.a(value as com.braze.requests.util.b_2)
            3 -> return com.braze.storage.t_2.a(value as Map.Entry<*, *>)
            4 -> return InAppMessageManagerBase.a(value as IInAppMessage)
            5 -> return LeagueRoutes.forLeague((value as LeagueScreenParams).leagueId)
            else -> return com.braze.communication.b_2.a(value as com.braze.requests.util.c_2)
        }
    }
}
