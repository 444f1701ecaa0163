/*
 * Builds the whole web activity screen. It turns the activity's params flow into lifecycle-aware
 * state, creates one navigation controller and one side-effect handler, and lays out a Scaffold
 * with a top bar and a snackbar host. The controller, params state, handler and top bar update
 * callback all go down to WebViewScaffoldContent, so the top bar and the hosted routes work from
 * the same shared state.
 */
package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui.callbacks.WebActivitySideEffectHandlerImpl
import screens.rememberTopBarState

@Composable
fun WebViewActivityContent(activity: WebViewActivity) {
    val paramsState = activity.params.collectAsStateWithLifecycle()
    val navController: NavHostController = rememberNavController()
    // The activity's navigation collector runs in a coroutine bound to this composition. It
    // restarts only for a different controller and is cancelled when the content leaves
    // composition.
    LaunchedEffect(navController) {
        activity.WebViewNavigationCollector(navController)
    }
    val (topBarState, onTopBarEvent) = rememberTopBarState(navController)
    // Reading the top bar state through a remembered derived state means the top bar recomposes
    // only when the read value actually changes.
    val topBarUiState = remember { derivedStateOf { topBarState.value } }
    // This snackbar host state survives recomposition and is shared by SnackbarHost and the
    // side-effect handler, so the handler's messages appear in this Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val currentDeeplinks = activity.deepLinkHandler
    val scope = rememberCoroutineScope()
    val activitySideEffects =
        remember(activity, navController, currentDeeplinks) {
            WebActivitySideEffectHandlerImpl(activity, navController, currentDeeplinks, snackbarHostState, scope)
        }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { WebViewTopBar(navController, activity, topBarUiState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        WebViewScaffoldContent(
            paddingValues = innerPadding,
            activity = activity,
            paramsState = paramsState,
            navController = navController,
            sideEffectHandler = activitySideEffects,
            onTopBarEvent = onTopBarEvent,
        )
    }
}

/**
 * The web activity's whole screen (WebViewActivity.onCreate sets it as content).
 */
@Composable
internal fun WebViewActivity.WebViewScreen() = WebViewActivityContent(this)
