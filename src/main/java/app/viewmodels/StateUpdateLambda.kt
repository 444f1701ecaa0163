package app.viewmodels

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.events.SportsEvent
import app.livecategory.state.EventDetailsChange
import app.live.updates.LiveEventListener
import app.ui.navbar.LayeredBottomNavBarContract
import com.belmenix.app.entities.domain.LeagueCategoryId

/**
 * Kind 0 toggles the state of a league category, kind 1 passes event details to a listener,
 * other kinds set a graphics layer value to one minus the captured state value.
 */
class StateUpdateLambda(
    val captured: Any,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            p1 as BetsViewModel.LeagueExpandStates
            val leagueId = (captured as SportsEvent.LeagueSelection.LeagueCategory).leagueCategoryId
            val updatedMap = p1.categoryStates.toMutableMap()

            // compute receives the key wrapped as LeagueCategoryId and the current value, or null
            // when the category has no entry yet.
            updatedMap.compute(LeagueCategoryId(leagueId), ModuleDefinition(0)::invoke)

            // The state is copied with the updated map rather than changed in place.
            p1.copy(categoryStates = updatedMap)
        }
        1 -> {
            p1 as LiveEventListener
            val eventDetails = captured as EventDetailsChange

            p1.onDetailsChanged2(eventDetails)
            // The function type needs a return value, so Unit is returned.
            Unit
        }
        else -> {
            p1 as GraphicsLayerScope
            val heightAnim = captured as androidx.compose.runtime.State<*>
            val contentHeight = LayeredBottomNavBarContract.BottomBarHeight

            // The layer value falls as the animated value rises: 0.25 gives 0.75.
            p1.alpha = 1f - (heightAnim.value as Number).toFloat()
            Unit
        }

    }
}
