/*
 * A two-argument suspend block that reads state.navEvent once, forwards it to onEvent if it is not
 * null, and completes with Unit without suspending. create copies the captured state and callback
 * into a fresh instance bound to the given continuation. invoke builds such an instance and runs
 * it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.home

import app.ui.effects.NavEvent
import app.viewmodels.HomeViewModel
import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class HomeScreenEventCollector(
    private val state: HomeViewModel.HomeViewState,
    private val onEvent: (NavEvent) -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeScreenEventCollector(state, onEvent, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as HomeScreenEventCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any event is forwarded.
        result.throwOnFailure()
        val event = state.navEvent
        if (event != null) {
            onEvent.invoke(event)
        }
        return Unit
    }
}
