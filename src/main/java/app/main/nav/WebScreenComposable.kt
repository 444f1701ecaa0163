/*
 * Draws a web-backed destination. It reports the screen, reads optional WebScreenNavParams from
 * the entry's "param" argument and obtains a SlotsViewModel from Koin. Once per back stack entry,
 * it sends the params' second URL to that view model through WebScreenUrlEffect. The collected
 * state feeds SlotsScreen, whose screen events, selections and web view actions flow back to the
 * view model, selections via the side effect handler.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.viewmodels.SlotsViewModel
import app.ui.slots.SlotsScreen
import com.belmenix.app.nav.params.concrete.WebScreenNavParams
import app.events.WebEvent
import app.events.eventEmitter
import org.koin.androidx.compose.koinViewModel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.webview.WebViewAction

class WebScreenComposable(private val repository: SelectionSink, private val handler: SideEffectHandlerImpl, private val tracker: WebNavigator) {
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        TrackScreen(tracker, entry)
        // Keyed on entry.id, so the bundle is parsed once per entry; missing arguments, a missing
        // key or a parcelable of another type all give null.
        val params = remember(entry.id) paramKey@{
            val arguments: Bundle? = entry.arguments
            if (arguments == null) return@paramKey null
            // The typed getParcelable exists from API 33; older releases use the untyped call and
            // a safe cast.
            if (Build.VERSION.SDK_INT >= 33) return@paramKey arguments.getParcelable("param", WebScreenNavParams::class.java)
            else { val parcelable: Parcelable? = arguments.getParcelable("param"); return@paramKey parcelable as? WebScreenNavParams }
        }
        val viewModel: SlotsViewModel = koinViewModel()
        val urlEffect = remember(params, viewModel) { WebScreenUrlEffect(params, viewModel) }
        // Keyed on entry.id, so recomposition does not resend the URL; the effect runs once when
        // the entry first composes.
        LaunchedEffect(key1 = entry.id, block = urlEffect)
        val value = viewModel.state.collectAsStateWithLifecycle().value
        val modifier = Modifier.fillMaxSize()
        val viewEventAdapter = eventEmitter(viewModel::dispatch, handler)
        // Remembered per handler and view model, so SlotsScreen gets a stable onSelect across
        // recompositions.
        val onCommand = remember(handler, viewModel) { CommandHandler(handler, viewModel) }
        // Each web view action is passed to the view model as a web event. This lambda is not remembered.
        val onAction: (WebViewAction) -> Unit = { viewModel.dispatch(WebEvent.OnWebAction(it)) }
        SlotsScreen(state = value, modifier = modifier, onScreenEvent = viewEventAdapter, onSelect = onCommand, onWebViewAction = onAction)
    }
}
