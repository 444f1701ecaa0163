/*
 * Holds two small callbacks that forward to a ScreenEvent sink. One reports a scroll position
 * under SCROLL_KEY_BETS. The other reports username edits as LoginEvent.OnUsernameChanged, with
 * the same 100-character limit that RowClickLambda applies to passwords.
 */
package app.sport.ui

import app.adaptive.ScrollPosition
import app.events.LoginEvent
import app.events.ScreenEvent
import app.events.UpdateScrollPositionEvent

class ui_SportsScreen_ScrollKeyLambda(
    private val callback: (ScreenEvent) -> Unit,
) : (ScrollPosition) -> Unit {
    override fun invoke(p0: ScrollPosition) {
            callback(UpdateScrollPositionEvent("SCROLL_KEY_BETS", p0))
    }
}

class UsernameInputLambda(
    private val onEvent: (ScreenEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Input longer than 100 characters is ignored
        if (p0.length <= 100) {
            onEvent(LoginEvent.OnUsernameChanged(p0))
        }
    }
}
