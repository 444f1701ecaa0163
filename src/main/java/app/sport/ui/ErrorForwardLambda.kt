/*
 * Routes one untyped argument to the sink chosen by kind. Kinds 0 and 1 forward a generic error's
 * optional action event, kind 2 wraps a Double stake in JalveDorEvent.StakeChange, and other kinds
 * push a TextFieldValue into a TextInputState. A wrong argument type throws ClassCastException.
 */
package app.sport.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.events.ScreenEvent
import app.events.ui.JalveDorEvent
import app.ui.error.UiError
import app.ui.input.TextInputState

/**
 * eventLambda must match kind: a ScreenEvent callback for 0 and 1, a JalveDorEvent callback for 2,
 * otherwise a TextInputState.
 */
class ErrorForwardLambda(
    private val eventLambda: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0, 1 -> {
                val genericError = p1 as UiError.Generic
                val event = genericError.actionEvent
                // A generic error with a null action event is dropped without a callback.
                if (event != null) (eventLambda as (ScreenEvent) -> Unit)(event)
            }
            2 -> {
                val d = p1 as Double
                (eventLambda as (JalveDorEvent) -> Unit)(JalveDorEvent.StakeChange(d))
            }
            else -> {
                val value = p1 as TextFieldValue
                (eventLambda as TextInputState).update(value)
            }
        }
    }
}
