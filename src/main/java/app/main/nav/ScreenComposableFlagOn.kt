/*
 * Calls webScreenDestination for the back stack entry with the flag argument true, the shared
 * command handler and a modifier that fills the maximum size; the animation scope is not used.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

class ScreenComposableFlagOn(
    @JvmField val commandHandler: SideEffectHandlerImpl,
) {
    @Composable operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val modifier: Modifier = Modifier.fillMaxSize()
        webScreenDestination(
            backStackEntry, true, commandHandler, modifier
        )
    }
}
