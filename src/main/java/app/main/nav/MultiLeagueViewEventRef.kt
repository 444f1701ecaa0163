package app.main.nav

import app.events.ScreenEvent
import app.viewmodels.MultiLeagueViewModel as LeagueListViewModel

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
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (ScreenEvent) -> Any? {
    // FunctionReferenceImpl fixes the function's result type at Any?, so the call's Unit is returned as Any?.
    override fun invoke(p0: ScreenEvent): Any? {
        (receiver as LeagueListViewModel).onViewEvent(p0)
        return Unit
    }
}
