package app.main.nav

import androidx.navigation.NavHostController
import app.navigation.ScreenRouter

class BackStackObserver(
    private val screenRouter: ScreenRouter,
    private val navController : NavHostController,
){
    fun run() {
            // Each call adds one more listener and none is removed here, so calling run twice
            // notifies twice.
            val handler = SectionRenderer(screenRouter)
            // Also notifies the listener for the current back stack entry
            navController.addOnDestinationChangedListener(handler)
        }
}
