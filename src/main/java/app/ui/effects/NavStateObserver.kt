package app.ui.effects

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle observer behind [bindNavigation]: each of the owner's six lifecycle events calls
 * the latest callback held in its state, in lifecycle order: create -> onRouteNavigation, start ->
 * onUriNavigation, resume -> onDialog, pause -> onUrlNavigation (rememberPersistedLazyListState
 * saves its position there), stop -> onUiEvent, destroy -> onShowSnackBar.
 */
class NavStateObserver(
    private val onRouteNavigation: State<() -> Unit>,
    private val onUriNavigation: State<() -> Unit>,
    private val onDialog: State<() -> Unit>,
    private val onUrlNavigation: State<() -> Unit>,
    private val onUiEvent: State<() -> Unit>,
    private val onShowSnackBar: State<() -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onRouteNavigation.value()
            Lifecycle.Event.ON_START -> onUriNavigation.value()
            Lifecycle.Event.ON_RESUME -> onDialog.value()
            Lifecycle.Event.ON_PAUSE -> onUrlNavigation.value()
            Lifecycle.Event.ON_STOP -> onUiEvent.value()
            Lifecycle.Event.ON_DESTROY -> onShowSnackBar.value()
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
