/*
 * For a NavGraph, returns the result of its t called with its k and itself; any other destination
 * gives null.
 */
package app.navigation2

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

object StartDestinationLookup : (NavDestination) -> NavDestination? {
    override operator fun invoke(navDestination: NavDestination): NavDestination? {
        (navDestination as? NavGraph)?.let {
            return it.t(it.k, it, null, false) }
        return null
    }
}
