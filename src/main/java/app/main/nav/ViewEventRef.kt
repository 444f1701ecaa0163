package app.main.nav

import app.events.ScreenEvent
import app.viewmodels.TopLeagueViewModel

/**
 * Function reference bound to a TopLeagueViewModel; each call goes to that receiver's onViewEvent.
 */
class ViewEventRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (ScreenEvent) -> Any? {
    // FunctionReferenceImpl fixes the function's result type at Any?, so the call's Unit is returned as Any?.
    override fun invoke(p0: ScreenEvent): Any? {
        (receiver as TopLeagueViewModel).onViewEvent(p0)
        return Unit
    }
}
