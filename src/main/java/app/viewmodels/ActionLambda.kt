/*
 * Implements a one-argument function chosen by kind. Kind 0 returns a copy of an expanded-section
 * state with one league's flag flipped. Any other kind wraps a web view action in an event and
 * dispatches it to the captured handler.
 */
package app.viewmodels

import app.events.SportsEvent
import app.events.EventHandler
import app.events.WebEvent
import app.webview.WebViewAction
import com.belmenix.app.entities.domain.LeagueId

/**
 * Kind 0 toggles the state of a league; other kinds forward a web view action to the [EventHandler].
 */
class ActionLambda(
    val captured: Any,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            p1 as BetsViewModel.ExpandedSectionState

            val leagueId = (captured as SportsEvent.LeagueSelection.League).leagueId

            val updatedMap = p1.leagueLevel.toMutableMap()
            // compute passes the current flag, null when absent, to ViewModelFactories kind 0.
            // That result is never null, so the key is always kept with the flipped value.
            updatedMap.compute(leagueId) { id, flag -> ViewModelFactories(0)(id, flag) as Boolean? }

            p1.copy(leagueLevel = updatedMap)
        }
        else -> {
            p1 as WebViewAction
            val event = WebEvent.OnWebAction(p1)

            (captured as EventHandler).dispatch(event)
            Unit
        }
    }
}
