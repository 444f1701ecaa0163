package app.main.nav

import app.viewmodels.WebContentViewModel
import app.webview.WebViewAction
import app.webview.WebStateHolder
import app.events.OnWebAction

// Forwards web view actions to the view model, or applies a created web view to the web view state
class ViewEventMapper(private val target: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            // Kinds 0 and 1 need target to be a WebContentViewModel and value to be a
            // WebViewAction, and return Unit.
            0, 1 -> {
                (target as WebContentViewModel).onViewEvent(OnWebAction.HandleAction(value as WebViewAction))
                return Unit
            }
            else -> {
                // Other kinds need target to be an OnWebViewCreated and value to be the current
                // state.
                val state = value as WebStateHolder.WebViewState
                val update = target as WebViewAction.OnWebViewCreated
                // The result is always marked ready. initialLoadCompleted is reset when
                // stateRestored is false, and otherwise kept from the previous state.
                return WebStateHolder.WebViewState(isWebViewReady = true, currentViewId = update.viewId, initialLoadCompleted = when (update.stateRestored) { false -> false; else -> state.initialLoadCompleted })
            }
        }
    }
}
