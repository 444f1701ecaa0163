/*
 * Runs one scroll of scrollState by distance as a resumable suspend block. create copies the list
 * state and distance into a fresh instance for the given continuation, invoke runs that instance
 * at once, and invokeSuspend steps through the label values 0 and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.home

import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import lazylist.LazyMeasure
import scroll.FlowExtensions

class ListScrollRequestCoroutine(
    private val scrollState: LazyMeasure,
    private val distance: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Holds the resume point: 0 before the scroll call and 1 after it.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ListScrollRequestCoroutine(scrollState, distance, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ListScrollRequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // The label is set before the call so that, if scrollBy suspends, the later resume
            // takes the label-1 branch and only checks the result and finishes.
            this.label = 1
            if (FlowExtensions.scrollBy(scrollState, distance, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
