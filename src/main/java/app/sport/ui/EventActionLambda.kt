package app.sport.ui

import app.adaptive.ScrollPosition
import app.events.QuickbetEvent
import app.events.ScreenEvent
import app.events.UpdateScrollPositionEvent
import app.ui.error.UiError
import com.belmenix.app.entities.domain.BetSelectData

class EventActionLambda(
    private val kind: Int,
    private val codeLambda: (ScreenEvent) -> Unit,
): (Any) -> Unit {
    override fun invoke(p1: Any) {
        // kind sets the argument type: 0 expects BetSelectData, 1 a ScrollPosition, anything else
        // a UiError.Generic; any other type throws ClassCastException.
        when (kind) {
            0 -> codeLambda(QuickbetEvent.SelectBet(p1 as BetSelectData))
            1 -> codeLambda(UpdateScrollPositionEvent("SCROLL_KEY_HOME", p1 as ScrollPosition))
            else -> {
                val genericError = p1 as UiError.Generic
                val c = genericError.actionEvent
                // Errors without an action event are dropped.
                if (c != null) codeLambda(c)
            }
        }
    }
}
