package app.garririo

import talvovia.GarriRioBarState
import app.nav.AppRoute
import runtime.MutableStateHolder

/**
 * Supplies the responsible-gaming bar state for a route and switches the session timer on or off.
 */
interface GamingTimerManager {
   fun buildState(routeState: MutableStateHolder<out AppRoute>): MutableStateHolder<GarriRioBarState>

   fun setTimerActive(active: Boolean)
}
