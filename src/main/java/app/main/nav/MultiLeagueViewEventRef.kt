package app.main.nav

import viewevent.ComposeViewEvent
import app.viewmodels.LeagueListViewModel

/**
 * Function reference bound to a LeagueListViewModel; each call goes to that receiver's
 * onViewEvent.
 */
class MultiLeagueViewEventRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), (ComposeViewEvent) -> Unit {
    override fun invoke(p0: ComposeViewEvent) {
        (receiver as LeagueListViewModel).onViewEvent(p0)
    }
}
