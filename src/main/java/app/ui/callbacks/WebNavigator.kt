package app.ui.callbacks

import android.os.Bundle
import app.nav.AppRoute

/**
 * Exposes back-handler registration and navigation to a route with a Bundle of arguments.
 */
interface WebNavigator {

    fun setBackHandler(handler: (Boolean) -> Unit)

    fun navigate(route: AppRoute, arguments: Bundle)
}
