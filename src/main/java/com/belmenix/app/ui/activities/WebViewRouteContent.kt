/*
 * Renders one web route for a back stack entry and ties it to a WebViewModel obtained for that
 * entry. It publishes the entry's top bar settings and sends the activity params to the view
 * model, once at the start and again on each later change. It attaches the view model to the
 * activity for as long as the entry is composed, and passes back presses, side effects and screen
 * events between WebViewScreen, the activity and the view model.
 */
package com.belmenix.app.ui.activities

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.callbacks.WebActivitySideEffectHandlerImpl
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import text.TopBarTitle
import topbar.TopBarEvent
import app.events.WebEvent
import app.viewmodels.WebViewModel
import app.webview.WebViewScreen
import kotlinx.coroutines.flow.drop

@Composable
fun WebViewRouteContent(
    paramsState: State<WebViewActivity.WebActivityParam>,
    navBackStackEntry: NavBackStackEntry,
    activity: WebViewActivity,
    navController: NavHostController,
    sideEffectHandler: WebActivitySideEffectHandlerImpl,
    onTopBarEvent: (TopBarEvent.Update) -> Unit,
) {
    val webScreenArgs = paramsState.value

    // Publish the top bar configuration of this entry whenever the params change
    LaunchedEffect(webScreenArgs) {
        // For example, a blank title sends TopBarTitle.None, and fullscreen set to true sends
        // false as the last argument.
        onTopBarEvent(
            TopBarEvent.Update(
                navBackStackEntry.id,
                if (!paramsState.value.activityTitle.isBlank()) TopBarTitle.Text(paramsState.value.activityTitle) else TopBarTitle.None,
                !paramsState.value.fullscreen,
            )
        )
    }

    // Because the view model is keyed by the entry id, each back stack entry gets its own
    // instance. The parameters are read only when it is first created, so later param changes
    // reach it only through events.
    val viewModel: WebViewModel = koinViewModel(
        key = navBackStackEntry.id,
        parameters = { parametersOf(paramsState.value.webScreenParam.isRootNavigation, paramsState.value.webScreenParam) },
    )
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Apply web arguments once per back stack entry
    LaunchedEffect(navBackStackEntry.id) {
        viewModel.onViewEvent(WebEvent.OnNewWebArguments(paramsState.value.webScreenParam))
    }
    // Arguments from a new intent go to the same view model, which loads their page.
    LaunchedEffect(navBackStackEntry.id) {
        // snapshotFlow first emits the current value, which the effect above has already sent, so
        // drop(1) skips it. Each later distinct value sends the new arguments before the Load for
        // their URL.
        snapshotFlow { paramsState.value.webScreenParam }.drop(1).collect { param ->
            viewModel.onViewEvent(WebEvent.OnNewWebArguments(param))
            viewModel.onViewEvent(WebEvent.Load(Uri.parse(param.url)))
        }
    }

    // Attaches when the entry enters composition and detaches when it leaves.
    DisposableEffect(Unit) {
        activity.attachViewModel(viewModel, paramsState)
        onDispose { activity.detachViewModel(viewModel) }
    }

    BackHandler {
        activity.handleBack(navController, viewModel)
    }

    WebViewScreen(
        modifier = Modifier.fillMaxSize(),
        uiState = uiState,
        true,
        sideEffectHandler = { sideEffect -> sideEffectHandler.handleCommand(sideEffect, viewModel) },
        onStateChange = viewModel::onViewEvent,
        onBackStackChanged = { activity.onBackStackChanged(navController, viewModel) },
    )
}
