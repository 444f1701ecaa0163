/*
 * Adapts one untyped callback to three argument types chosen by kind. Kind 0 forwards a generic
 * error's optional action event, kind 1 turns an EventListAction into a view event, and any other
 * kind passes the stored object and the argument to RemoveFromCustomAttributeArrayStep.a and
 * returns its result. Casts are unchecked, so a mismatch with kind throws ClassCastException.
 */
package app.sport.ui

import app.events.ScreenEvent
import app.events.ui.EventListAction
import app.events.ui.toViewEvent
import app.ui.error.UiError
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData

class CallbackDispatcher(
    private val codeLambda: Any,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when(kind) {
            0 -> {
                val genericError = p1 as UiError.Generic
                val c = genericError.actionEvent
                // An error without an action event triggers no callback, but Unit is still
                // returned.
                if (c != null) (codeLambda as (ScreenEvent) -> Unit)(c)
                return Unit
            }
            1 -> {
                val frontTable = p1 as EventListAction
                val screenEvent = frontTable.toViewEvent()
                (codeLambda as (ScreenEvent) -> Unit)(screenEvent)
                return Unit
            }
            else -> {
                return RemoveFromCustomAttributeArrayStep.a(codeLambda as StepData, p1 as BrazeUser)
            }
        }
    }
}
