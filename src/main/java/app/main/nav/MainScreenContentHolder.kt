package app.main.nav

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.events.ScreenEvent
import app.events.UiEvent
import app.models.interfaces.SelectionSink
import app.network.ServiceInteractor
import app.raltaren.RaltaRen
import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator
import app.viewmodels.MainViewModel
import bottomsheet.BottomBarTutorialUiModel
import dialog.DialogHostState

/**
 * What the main screen's Scaffold content ([Scaffold]) draws from: the nav host's inputs, the
 * tutorial sheet's lock state, the dialog host state and the screen state of [MainViewModel].
 */
internal class MainScreenContent(
    val navigator: NavHostController,
    val tracker: SelectionSink,
    val settings: HardwareAvailabilities,
    val pageCallbacks: WebNavigator,
    val services: ServiceInteractor.BaseUrlParams,
    val dispatcher: SideEffectHandlerImpl,
    val stateHolder: BottomBarTutorialState,
    val onEvent: (ScreenEvent) -> Unit,
    val popoverState: DialogHostState,
    val screenState: MainViewModel.MainScreenState,
)

/**
 * The bottom-bar tutorial sheet's state: [lockOwnerState] holds the overlay lock that
 * ComposeRaltaRenImpl takes while the tutorial shows (null when the sheet is gone).
 */
internal class BottomBarTutorialState(
    val lockOwnerState: MutableState<RaltaRen.RaltaRenOwnerMarker?>,
) {
    /** The sheet's model: a dismissal goes to [onEvent] as BottomBarTutorialDismissed. */
    fun bottomSheetCallback(onEvent: (ScreenEvent) -> Unit): BottomBarTutorialUiModel =
        BottomBarTutorialUiModel { continued -> onEvent(UiEvent.BottomBarTutorialDismissed(continued)) }
}
