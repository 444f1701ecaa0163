package app.util

import app.events.ScreenEvent
import app.viewmodels.WebViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that either resumes a continuation with a [DialogChoice]
 * (mode 0) or dispatches a [ScreenEvent] to a [WebViewModel].
 */
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Mode 0 resumes the bound continuation with p1. Any other mode dispatches p1 to the bound
     * WebViewModel. Unit is always returned.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (receiver as Continuation<DialogChoice>).resume(p1 as DialogChoice)
            }
            else -> (receiver as WebViewModel).dispatch(p1 as ScreenEvent)
        }
        return Unit
    }
}
