package app.main.nav

import app.bet.quickbet.QuickFreeBet
import app.ui.effects.NavEvent
import viewmodels.PreMatchesViewModel

// Variant 0 forwards a command to the handler; any other variant reports the bonus id when true, null when false.
class ViewEventAdapter(
    val variant: Int,
    val target: Any,
    val extra: Any
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        when (variant) {
            // Variant 0 needs a NavEvent value and a PreMatchesViewModel extra; any other type
            // throws ClassCastException.
            0 -> (target as SideEffectHandlerImpl).handleCommand(value as NavEvent, extra as PreMatchesViewModel)
            else -> if (value as Boolean) {
                (target as (Any?) -> Unit).invoke((extra as QuickFreeBet).bonusId)
            } else {
                (target as (Any?) -> Unit).invoke(null)
            }
        }
    }
}
