/*
 * Builds the main activity's screen. The dialog, hardware and view-state flows are collected with
 * lifecycle awareness and feed MainScreen, a launched effect passes the nav controller to the
 * deep-link handler, and ShowOnState renders the current dialog state.
 */
package com.belmenix.app.ui.activities

import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import handler.ShowOnState
import app.main.nav.MainScreen
import messages.MessageHost
import app.nav.logBackStack

@Composable
internal fun MainActivity.MainScreenContent() {

    val dialogState = dialogStateFlow.collectAsStateWithLifecycle()

    val hardwareState = hardwareStateFlow.collectAsStateWithLifecycle()

    val viewState = viewModel.screenState.collectAsStateWithLifecycle()

    val controller = rememberNavController()

    // Keyed on the remembered controller, so it runs once each time this enters composition rather
    // than on every recomposition.
    LaunchedEffect(controller) {
        MainNavigationCollector(controller)
    }

    // Called in the function body, so it runs again on every recomposition.
    controller.logBackStack()

    // These keep the values read at first composition, so later changes to the activity's
    // properties are not seen here.
    val globalRaltaRen = remember { raltaRen }
    val rememberedSnackbarHostState = remember { snackbarHostState }
    val rememberedDialogHostState = remember { dialogHostState }

    MainScreen(
        activity = this,
        viewState = viewState.value,
        selectionSink = selectionSink,
        modifier = Modifier.fillMaxSize(),
        hardwareAvailabilities = hardwareState.value,
        navController = controller,
        raltaRen = globalRaltaRen,
        deepLinkHandler = deeplinkHandler,
        snackbarHostState = rememberedSnackbarHostState,
        dialogHostState = rememberedDialogHostState,
        onEvent = viewModel::dispatch
    )

    ShowOnState(state = dialogState.value)
}

@Composable
internal fun SnackbarContent(snackbarHostState: SnackbarHostState) {
    MessageHost(snackbarHostState, null)
}
