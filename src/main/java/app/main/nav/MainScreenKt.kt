package app.main.nav

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.bottombar.BottomBarManager
import app.deeplink.DeeplinkHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.events.ScreenEvent
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.ui.callbacks.HardwareAvailabilities
import com.belmenix.app.ui.activities.MainActivity
import dialog.DialogHost
import dialog.DialogHostState
import app.raltaren.ComposeRaltaRenImpl
import app.raltaren.RaltaRen
import app.toolbar.ToolbarStateManager
import app.account.ToolbarState as ToolbarUiState
import app.tracking.DestinationTracker
import app.ui.overlay.LifecycleCallbacks
import app.events.ObserverEvent
import app.events.TicketPopupAction
import app.events.TransactionEvent
import app.viewmodels.AlraDorViewModel
import app.viewmodels.LifecycleEventViewModel
import app.viewmodels.LogoutViewModel
import app.viewmodels.PopoverTicketViewModel
import app.viewmodels.RecentTransactionsViewModel
import app.viewmodels.MainViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Main screen: wires the popup observers, toolbar, bottom bar and overlay lock into a [Scaffold].
 */
@Composable
internal fun MainScreen(
    activity: MainActivity,
    viewState: MainViewModel.MainScreenState,
    selectionSink: SelectionSink,
    modifier: Modifier,
    hardwareAvailabilities: HardwareAvailabilities,
    navController: NavHostController,
    raltaRen: RaltaRen,
    deepLinkHandler: DeeplinkHandler,
    snackbarHostState: SnackbarHostState,
    dialogHostState: DialogHostState,
    onEvent: (ScreenEvent) -> Unit
) {
    // 1. Controller shared by the popup observers and the screen content
    val context = LocalContext.current
    val popupScope = rememberCoroutineScope()
    val navigationScope = rememberCoroutineScope()
    // The coroutine scopes keep the same instance for the lifetime of this composition, so they
    // need no key here.
    val controller = remember(context, dialogHostState, navController, deepLinkHandler) {
        SideEffectHandlerImpl(
            context,
            snackbarHostState,
            popupScope,
            dialogHostState,
            navigationScope,
            navController,
            deepLinkHandler
        )
    }

    // 2. Popup observers
    OverlayStateEffect(controller)
    PopupEffect(controller)
    ConfirmationPopupEffect(controller)
    InfoPopupEffect(controller)
    LifecyclePopupEffect(controller)

    // Only the toolbar state is needed here; the title override callback is dropped.
    val toolbarState = rememberToolbarState(navController).first

    // 3. Bottom bar state derived from the back stack
    val bottomBarScope = rememberCoroutineScope()
    val bottomBarManager = koinInject<BottomBarManager>()
    val currentBackStack = navController.currentBackStack.collectAsStateWithLifecycle()
    // Derived so that readers are invalidated only when the top entry changes, not on every back
    // stack emission.
    val backStackState = remember { derivedStateOf { currentBackStack.value.lastOrNull() } }
    // Remembered without keys; the manager receives the State object rather than a snapshot, so it
    // follows later back stack changes.
    val bottomBarState = remember { bottomBarManager.bottomBarState(backStackState) }

    // 4. Destination tracking, started and stopped with the lifecycle
    val trackerScope = rememberCoroutineScope()
    // Tracking runs only between resume and pause, so destinations reached while paused are not
    // tracked.
    val destinationTracker = koinInject<DestinationTracker>(parameters = { parametersOf(trackerScope) })
    LifecycleCallbacks(
        onResume = { destinationTracker.start() },
        onPause = { destinationTracker.stop() }
    )
    // Destination stays null until the back stack flow emits its first entry.
    val currentEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val destinationState = remember { derivedStateOf { currentEntry.value?.destination } }
    val trackedDestination = remember { destinationTracker.trackDestination(destinationState) }

    val productTabRepository = koinInject<SelectionSink>()

    // 5. Overlay lock bound to the composition
    val lockState = remember { mutableStateOf<RaltaRen.RaltaRenOwnerMarker?>(null) }
    // The lock wrapper shares lockState, which is remembered, so its lock value survives
    // recomposition.
    val composeRaltaRen = ComposeRaltaRenImpl(raltaRen, lockState)
    // Keyed on Unit, so observation starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        composeRaltaRen.observe()
    }

    // Reruns on every change of lockOverlay; a newer value cancels an update still running for the
    // previous one.
    LaunchedEffect(viewState.showBottomBarTutorial) {
        composeRaltaRen.update(viewState.showBottomBarTutorial)
    }

    // 6. Render the screen
    Scaffold(
        modifier = modifier,
        topBar = {
            androidx.compose.foundation.layout.Column {
            MainTopBar(
                navController,
                toolbarState
            )
            // Under the toolbar: the responsible-gaming bar for the current route.
            GamingTimerBar(controller, trackedDestination, viewState)
            }
        },
        bottomBar = {
            MainBottomBar(bottomBarState, productTabRepository, navController)
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        content = { padding ->
            // The nav host, the tutorial sheet while lockState holds the lock, the dialogs that
            // the side-effect handler shows through dialogHostState, and the timeout label.
            MainScreenContent(
                navController, selectionSink, hardwareAvailabilities, activity, viewState.baseUrlParams,
                controller, BottomBarTutorialState(lockState), onEvent, dialogHostState, viewState,
            ).Scaffold(padding)
        }
    )
}

/**
 * Shows the dialogs emitted by [LogoutViewModel] while the lifecycle is at least started.
 */
@Composable
fun LifecyclePopupEffect(controller: SideEffectHandlerImpl) {
    val viewModel = koinViewModel<LogoutViewModel>()
    // Collects only while the lifecycle is at least STARTED and resumes collecting on return; null
    // is shown until the first event.
    val popupState = viewModel.publicState.collectAsStateWithLifecycle(
        initialValue = null,
        lifecycle = LocalLifecycleOwner.current.lifecycle
    )
    val popup = popupState.value
    // Keyed on the popup value: an equal value emitted again does not re-run the effect, while a
    // new value cancels a show call still in progress. Null shows nothing.
    LaunchedEffect(popup) {
        popupState.value?.let { controller.handleCommand(it, viewModel) }
    }
}

/**
 * Shows the ticket popovers of [PopoverTicketViewModel], which the user accepts or closes.
 */
@Composable
fun ConfirmationPopupEffect(controller: SideEffectHandlerImpl) {
    val viewModel = koinViewModel<PopoverTicketViewModel>()
    val popupState = viewModel.popover.collectAsStateWithLifecycle()
    // Loads once on create and refreshes on every resume, so popups can change after returning to
    // the screen.
    LifecycleCallbacks(
        onCreate = { viewModel.dispatch(TicketPopupAction.Initialize) },
        onResume = { viewModel.dispatch(TicketPopupAction.Initialize) }
    )
    val popup = popupState.value
    LaunchedEffect(popup) {
        popupState.value?.let { controller.handleCommand(it, viewModel) }
    }
}

/**
 * Shows the recent-transactions popup of [RecentTransactionsViewModel].
 */
@Composable
fun InfoPopupEffect(controller: SideEffectHandlerImpl) {
    val viewModel = koinViewModel<RecentTransactionsViewModel>()
    val popupState = viewModel.uiState.collectAsStateWithLifecycle()
    LifecycleCallbacks(
        onCreate = { viewModel.dispatch(TransactionEvent.LoadTransactions) }
    )
    val popup = popupState.value
    LaunchedEffect(popup) {
        popupState.value?.let { controller.handleCommand(it, viewModel) }
    }
}

/**
 * Shows the product-changed dialog of [LifecycleEventViewModel].
 */
@Composable
fun PopupEffect(controller: SideEffectHandlerImpl) {
    val viewModel = koinViewModel<LifecycleEventViewModel>()
    val popupState = viewModel.sideEffect.collectAsStateWithLifecycle()
    LifecycleCallbacks(
        onCreate = { viewModel.dispatch(ObserverEvent.StartProductChangedDialogObserver) }
    )
    val popup = popupState.value
    LaunchedEffect(popup) {
        popupState.value?.let { controller.handleCommand(it, viewModel) }
    }
}

/**
 * Shows the AlraDor (reality check) popups of [AlraDorViewModel].
 */
@Composable
fun OverlayStateEffect(controller: SideEffectHandlerImpl) {
    val viewModel = koinViewModel<AlraDorViewModel>()
    val overlayState = viewModel.commandState.collectAsStateWithLifecycle()
    val overlay = overlayState.value
    LaunchedEffect(overlay) {
        overlayState.value?.let { controller.handleCommand(it, viewModel) }
    }
}

/**
 * Returns the toolbar state derived from the current destination and the callback that overrides the toolbar title.
 */
@Composable
fun rememberToolbarState(
    navController: NavHostController
): Pair<State<ToolbarUiState>, (ToolbarStateManager.ToolbarOverrideData) -> Unit> {
    val scope = rememberCoroutineScope()
    val toolbarStateManager = koinInject<ToolbarStateManager>(parameters = { parametersOf(scope) })
    val currentEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Derived from the current entry (its destination and arguments) for the toolbar; the entry
    // emission.
    val destinationInfoState = remember { derivedStateOf { currentEntry.value } }
    // Remembered without keys, so the state built on the first composition is kept even if a
    // different navController is passed later.
    return remember {
        toolbarStateManager.toolbarState(destinationInfoState) to toolbarStateManager::overrideToolbarTitle
    }
}
