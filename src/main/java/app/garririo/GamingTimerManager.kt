/*
 * Contract for building a route-dependent timer state and switching the timer on or off.
 */
package app.garririo

import app.talvovia.ResponsibleTalvoViaState
import app.nav.AppRoute
import androidx.compose.runtime.State

interface GamingTimerManager {
   fun buildState(routeState: State<out AppRoute?>): State<ResponsibleTalvoViaState>

   fun setTimerActive(active: Boolean)
}
