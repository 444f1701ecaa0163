package app.ui.callbacks

import android.os.Bundle
import app.nav.AppRoute

/**
 * Exposes back-handler registration and the screen tracking of a route shown with a Bundle of
 * arguments.
 */
interface WebNavigator {

    fun setBackHandler(handler: (Boolean) -> Unit)

    fun trackScreen(destination: AppRoute, arguments: Bundle?)
}
