/*
 * Hosts the main navigation graph with animations turned off, and supplies two composables for its
 * destinations. webScreenDestination reads a WebScreenParam from a back stack entry's arguments
 * and creates a WebViewModel keyed by that entry. It collects the view model's state and wires the
 * WebViewScreen callbacks to both the view model and the side-effect handler. dispatchEvent writes
 * a sport type into a SelectionSink as a one-time effect.
 */
package app.main.nav

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.events.eventEmitter
import app.events.CloseWebView
import app.nav.AppRoute.SportTypeKind
import app.models.interfaces.SelectionSink
import app.network.ServiceInteractor
import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator
import app.viewmodels.MainViewModel
import app.viewmodels.WebViewModel
import app.webview.WebViewScreen
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.WebScreenParam
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The graph gets its destinations from MainNavGraphBuilder, built with the side-effect handler.
 */
@Composable
internal fun MainNavHost(
    startDestination: String,
    selectionSink: SelectionSink,
    sideEffectHandler: SideEffectHandlerImpl,
    hardwareAvailabilities: HardwareAvailabilities,
    webNavigator: WebNavigator,
    navController: NavHostController,
    baseUrlParams: ServiceInteractor.BaseUrlParams,
    modifier: Modifier,
) {
    // Both transition lambdas return None, so every destination change switches instantly in both
    // directions.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        builder = MainNavGraphBuilder(
            selectionSink,
            sideEffectHandler,
            hardwareAvailabilities,
            webNavigator,
            navController,
            baseUrlParams,
        ),
    )
}

@Composable
fun webScreenDestination(
    navBackStackEntry: NavBackStackEntry,
    showNavButtons: Boolean,
    sideEffectHandler: SideEffectHandler,
    entryModifier: Modifier,
) {
    // The entry id keys both the remembered params and the view model, so two entries of the same
    // route get separate WebViewModel instances.
    val screenKey = navBackStackEntry.id
    // The route param is read from the entry arguments once per entry
    val params = remember(screenKey) {
        val bundle = navBackStackEntry.arguments
        // A null bundle yields null here, and checkNotNull below then throws
        // IllegalStateException.
        val routeParam: RouteParam? = if (bundle == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("param", WebScreenParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("param") as? WebScreenParam
        }
        // Both branches produce only a WebScreenParam or null, so this cast cannot fail once the
        // null check passes.
        checkNotNull(routeParam) { "This Destination must contain RouteParam" } as WebScreenParam
    }
    // The view model receives the root-navigation flag and the full param as constructor
    // parameters.
    val viewModel = koinViewModel<WebViewModel>(
        key = screenKey,
        parameters = { parametersOf(params.isRootNavigation, params) },
    )
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Commands from the screen reach the shared handler together with this entry's view model. A
    // back-stack change is turned into a CloseWebView event.
    WebViewScreen(
        modifier = entryModifier,
        uiState = uiState,
        showNavButtons = showNavButtons,
        sideEffectHandler = { viewEvent -> sideEffectHandler.handleCommand(viewEvent, viewModel) },
        onStateChange = eventEmitter(viewModel::dispatch, sideEffectHandler),
        onBackStackChanged = { viewModel.dispatch(CloseWebView) },
    )

}

/**
 * The effect key is the constant true, so a new sportType passed while still composed is not
 * recorded. Leaving and re-entering composition records it again.
 */
@Composable
fun dispatchEvent(lastVisitedProductTabModel: SelectionSink,
                  sportType: SportTypeKind,) {
    // Records the product tab once when entering the composition
    LaunchedEffect(key1 = true) {
        lastVisitedProductTabModel.set(sportType)
    }
}
