/*
 * Turns one untyped argument into a screen event. Kind 0 sends a ScrollPosition as
 * UpdateScrollPositionEvent under KEY_SPORT_ROW. Other kinds send a password as
 * LoginEvent.OnPasswordChanged, dropping strings longer than 100 characters.
 */
package app.sport.ui

import app.adaptive.ScrollPosition
import app.events.LoginEvent
import app.events.ScreenEvent
import app.events.UpdateScrollPositionEvent

class RowClickLambda(
    private val kind: Int,
    private val codeLambda: (ScreenEvent) -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> codeLambda(UpdateScrollPositionEvent("KEY_SPORT_ROW", p1 as ScrollPosition))
            else -> {
                val str = p1 as String
                if (str.length <= 100) codeLambda(LoginEvent.OnPasswordChanged(str))
            }
        }
    }
}
