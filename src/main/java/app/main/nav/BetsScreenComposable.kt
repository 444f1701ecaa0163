/*
 * Composes the bets destination. It reads BetsScreenParams from the back stack entry, gets a
 * BetsViewModel from Koin, launches an effect built from the view model and params, and renders
 * BetsScreen with the collected screen state. Each derived object sits in a composer replace group
 * and is rebuilt only when a key reports a change or the slot still holds Composer.Empty, as on
 * first composition. View events reach onViewEvent, bound with the shared side effect handler, and
 * NavEvents go to that handler along with the view model.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.sport.ui.BetsScreen
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import app.ui.effects.NavEvent
import kotlin.reflect.KFunction1
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.events.ScreenEvent
import app.events.ViewModelUtils
import app.viewmodels.BetsViewModel

class BetsScreenComposable(
    @JvmField val appState: SelectionSink,
    @JvmField val commandHandler: SideEffectHandlerImpl,
    @JvmField val tracker: WebNavigator,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TrackScreen(tracker, backStackEntry)
        val composer = currentComposer
        composer.startReplaceGroup(5004770)
        val currentRoute = backStackEntry.id
        // Params are keyed on the entry id, so the bundle is parsed once per back stack entry and
        // reused on recomposition.
        val routeChanged = composer.changed(currentRoute)
        var cachedParams = composer.rememberedValue()
        val empty = Composer.Empty
        if (routeChanged || cachedParams === empty) {
            // Default params are used when the destination carries none
            var param: RouteParam = BetsScreenParams(true)
            try {
                val bundle: Bundle? = backStackEntry.arguments
                val routeParam: RouteParam?
                if (bundle != null) {
                    // API 33 added the class-typed getParcelable; older releases use the untyped
                    // call plus a safe cast, which yields null for a value of another type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        routeParam = bundle.getParcelable("param", BetsScreenParams::class.java) as RouteParam?
                    } else {
                        val parcelable: Parcelable? = bundle.getParcelable<Parcelable>("param")
                        routeParam = parcelable as? BetsScreenParams
                    }
                } else {
                    routeParam = null
                }
                if (routeParam == null) {
                    // Thrown only to reach the catch below, which leaves param at its default, so
                    // a missing or wrong-typed "param" falls back to BetsScreenParams(true).
                    throw IllegalStateException("This Destination must contain RouteParam")
                }
                param = routeParam
            } catch (e: IllegalStateException) {
            }
            cachedParams = param as BetsScreenParams
            composer.updateRememberedValue(cachedParams)
        }
        val params = cachedParams as BetsScreenParams
        composer.endReplaceGroup()
        val viewModel: BetsViewModel = koinViewModel()
        val uiStateHolder = viewModel.screenState.collectAsStateWithLifecycle()
        composer.startReplaceGroup(-1633490746)
        // The effect block is recreated when either the view model or the params change, which
        // also gives the LaunchedEffect below a new key.
        val effectKeysChanged = composer.changed(viewModel) or composer.changed(params)
        var effect = composer.rememberedValue()
        if (effectKeysChanged || effect === empty) {
            effect = BetsParamsEffect(viewModel, params, null)
            composer.updateRememberedValue(effect)
        }
        val effectBlock = effect as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        // Keyed on the entry id and the block instance, so the effect is cancelled and relaunched
        // for a new entry or new params, not on every recomposition.
        LaunchedEffect(currentRoute, effectBlock)
        val modifier: Modifier = Modifier.fillMaxSize()
        val uiState = uiStateHolder.value
        composer.startReplaceGroup(5004770)
        val viewModelChanged = composer.changed(viewModel)
        var eventRef = composer.rememberedValue()
        if (viewModelChanged || eventRef === empty) {
            // Remembered so the same function object goes to bindSideEffectHandler on each
            // recomposition while viewModel is unchanged.
            val reference = viewModel::onViewEvent
            composer.updateRememberedValue(reference)
            eventRef = reference
        }
        val onViewEvent = eventRef as KFunction1<ScreenEvent, Unit>
        composer.endReplaceGroup()
        val handler = commandHandler
        val eventHandler = ViewModelUtils.bindSideEffectHandler(onViewEvent, handler)
        composer.startReplaceGroup(-1633490746)
        val commandKeysChanged = composer.changed(handler) or composer.changed(viewModel)
        var onCommand = composer.rememberedValue()
        if (commandKeysChanged || onCommand === empty) {
            // Pairs each NavEvent with this screen's view model before the shared handler sees it;
            // rebuilt if either key changes.
            onCommand = { command: NavEvent -> handler.handleCommand(command, viewModel) }
            composer.updateRememberedValue(onCommand)
        }
        val onCommandLambda = onCommand as (NavEvent) -> Unit
        composer.endReplaceGroup()
        BetsScreen(uiState, modifier, eventHandler, onCommandLambda)
    }
}
