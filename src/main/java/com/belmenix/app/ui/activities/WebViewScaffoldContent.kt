/*
 * Hosts the navigation graph inside the padding that the Scaffold provides. A WebNavGraphBuilder
 * is made from the shared params state, activity, controller, side-effect handler and top bar
 * callback. NavHost uses that builder to set up routes, starting at the web activity route, with
 * enter and exit animations turned off.
 */
package com.belmenix.app.ui.activities

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ui.callbacks.WebActivitySideEffectHandlerImpl
import app.ui.callbacks.WebNavGraphBuilder
import app.nav.AppRoute
import topbar.TopBarEvent

@Composable
fun WebViewScaffoldContent(
    paddingValues: PaddingValues,
    activity: WebViewActivity,
    paramsState: State<WebViewActivity.WebActivityParam>,
    navController: NavHostController,
    sideEffectHandler: WebActivitySideEffectHandlerImpl,
    onTopBarEvent: (TopBarEvent.Update) -> Unit,
) {
    Box(
        Modifier
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        val startDestination = AppRoute.WebActivity.buildRoute(null)

        val navGraphBuilderBuilder =
            remember(activity, navController, paramsState, sideEffectHandler, onTopBarEvent) {
                WebNavGraphBuilder(
                    paramsState,
                    activity,
                    navController,
                    sideEffectHandler,
                    onTopBarEvent,
                )
            }
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.fillMaxSize(),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = navGraphBuilderBuilder,
        )
    }
}
