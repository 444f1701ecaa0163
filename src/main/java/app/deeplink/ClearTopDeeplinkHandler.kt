package app.deeplink

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import app.deeplink2.DeepLinkResolver
import app.models.interfaces.WebViewCache
import app.nav.AppRoute
import app.util.ActivityFlag
import app.util.ActivityLauncher
import app.util.combinePlatforms
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.ui.activities.MainActivity

class ClearTopDeeplinkHandler(
    deeplinkReifier: DeepLinkResolver,
    webViewCache: WebViewCache,
) : DeeplinkHandler(deeplinkReifier, webViewCache) {

    override fun navigate(
        navController: NavController,
        uri: Uri,
        context: Context,
        route: AppRoute,
        param: RouteParam?,
        withDefaultRoute: Boolean,
    ) {
        // Non-web routes bring the running MainActivity to the top (single-top, clear-top) with
        // the URI, which it handles itself, as this graph holds only web routes; web routes
        // navigate in place with the base navigate, so navController must still be initialised.
        if (route !is AppRoute.Web && route !is AppRoute.Web) {
            ActivityLauncher.startActivity(
                context = context,
                cls = MainActivity::class.java,
                deepLinkUri = uri,
                args = null,
                unmountedPlatforms = combinePlatforms(ActivityFlag.ActivitySingleTop, ActivityFlag.ActivityClearTop),
            )
            return
        }
        super.navigate(navController, uri, context, route, param, withDefaultRoute)
    }
}
