package app.ui.home

import app.events.QuickbetEvent
import app.events.ScreenEvent
import app.ui.error.UiError
import com.belmenix.app.entities.domain.BetSelectData

/**
 * Forwards a selected bet as a quickbet event when [kind] is 0, otherwise forwards the action
 * event of a UI error, if it has one.
 */
internal class EventActionAdapter(
    private val kind: Int,
    private val onBetClick: (ScreenEvent) -> Unit
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Throws if result is null or not a BetSelectData.
                val bet = result as BetSelectData
                onBetClick.invoke(QuickbetEvent.SelectBet(bet))
            }

            else -> {
                // Any kind other than 0 expects a GenericError and throws on anything else.
                val uiError = result as UiError.Generic
                // An error without an action event forwards nothing.
                uiError.actionEvent?.let { onBetClick.invoke(it) }
            }
        }
    }
}
