/*
 * Turns an incoming URI into in-app navigation. handle parses the URI and asks the resolver for a
 * resolution that reflects session state. It then dispatches each resulting destination through
 * DeeplinkNavigator.navigate with a callback that checks navController, drops the route's cached
 * web view and calls the overridable navigate. Subclasses change only navigate, as the clear-top
 * variant does for non-web routes. navController must be assigned before any destination reaches
 * that callback, and handleOrDefer stores the URI instead when it is not yet set.
 */
package app.deeplink

import timber.log.Timber
import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import app.deeplink2.DeepLinkResolver
import app.models.interfaces.WebViewCache
import app.models.interfaces.keyStringOrNull
import app.nav.AppRoute
import app.nav.routeId
import app.nav.NavPopData
import app.nav.popAndRestoreState
import app.navigation.DeeplinkResolution
import app.navigation.Destination
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.LoginScreenResultParam
import com.belmenix.app.nav.params.concrete.WebScreenNavParams
import deeplink.parseDeepLink
import deeplink.toUri

open class DeeplinkHandler(
    deeplinkReifier: DeepLinkResolver,
    val webViewCacheModel: WebViewCache,
) {

    /**
     * Wraps the resolver; handle reads it back through navigator.deeplinkReifier rather than
     * keeping its own reference.
     */
    val navigator = DeeplinkNavigator(deeplinkReifier)

    lateinit var navController: NavController

    /**
     * Holds only the most recent URI that arrived before navController was set, since each
     * deferred call overwrites it.
     */
    var pendingUri: Uri? = null

    open fun navigate(
        navController: NavController,
        uri: Uri,
        context: Context,
        route: AppRoute,
        param: RouteParam?,
        withDefaultRoute: Boolean,
    ) {
        // With a default route, for example Sports from a bets link, this yields one pop
        // instruction for Home and a clear-state list holding Sports. Otherwise both lists are
        // empty and popAndRestoreState gets only the route and its parameter.
        val (popData, defaultRoutes) = if (withDefaultRoute) {
            listOf(NavPopData(AppRoute.Home, false)) to listOf(route)
        } else {
            emptyList<NavPopData>() to emptyList<AppRoute>()
        }
        navController.popAndRestoreState(
            route = route,
            param = param,
            popInstructions = popData,
            clearStateInstructions = defaultRoutes,
        )
    }

    fun handle(context: Context, uri: Uri) {
        // A failing check throws IllegalStateException. Destinations that start an activity never
        // call this lambda, so they work without navController.
        val navigateTo: (AppRoute, RouteParam?, Boolean) -> Unit = { route, param, withDefaultRoute ->
            check(::navController.isInitialized) {
                """
                        NavController is not initialised for deeplink navigation, make sure it is 
                        initialised before handling a deeplink.
                    """
            }
            route.routeId?.let { webViewCacheModel.remove(it.keyStringOrNull()) }
            navigate(navController, uri, context, route, param, withDefaultRoute)
        }
        val logger = Timber
        // Timber.tag applies to the next log call only, so the tag is set again before every d
        // call.
        logger.tag("DeeplinkHandler")
        logger.d("Handling deeplink URI: %s", uri)
        val deepLink = parseDeepLink(uri)
        if (deepLink == null) {
            logger.tag("DeeplinkHandler")
            logger.d("Invalid deeplink URI. Ignoring")
            return
        }
        logger.tag("DeeplinkHandler")
        logger.d("Parsed deeplink URI: %s", deepLink)
        val resolution = navigator.deeplinkReifier.resolve(deepLink)
        if (resolution == null) {
            logger.tag("DeeplinkHandler")
            logger.d("Nothing to do due to session authentication state")
            return
        }
        logger.tag("DeeplinkHandler")
        logger.d("Resolved deeplink with session state: %s", resolution)
        // A games tab followed by a web screen opens the page directly inside that tab.
        if (resolution is DeeplinkResolution.Chain) {
            val first = resolution.first
            if (first is Destination.GamesDestination) {
                val second = resolution.second
                if (second is Destination.WebScreenDestination) {
                    navigateTo(first.tab, WebScreenNavParams(second.url.toString()), true)
                    return
                }
            }
        }
        // Pending resolutions go to Login without a default route, carrying the deep link rebuilt
        // as a URI string for use after login.
        when (resolution) {
            is DeeplinkResolution.Destination -> DeeplinkNavigator.navigate(context, navigateTo, resolution.destination)
            is DeeplinkResolution.Chain -> {
                // Both parts run in order through the same callback, so the second destination is
                // navigated to after the first.
                DeeplinkNavigator.navigate(context, navigateTo, resolution.first)
                DeeplinkNavigator.navigate(context, navigateTo, resolution.second)
            }
            is DeeplinkResolution.Pending -> navigateTo(
                AppRoute.Login,
                LoginScreenResultParam(deeplinkToCallAfterLogin = resolution.deepLink.toUri().toString()),
                false,
            )
        }
    }

    fun handleOrDefer(context: Context, uri: Uri) {
        if (::navController.isInitialized) {
            handle(context, uri)
        } else {
            pendingUri = uri
        }
    }
}
