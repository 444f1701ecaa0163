/*
 * Composes the multi-league destination. It reads MultiLeagueScreenParams from the entry
 * arguments, gets a MultiLeagueViewModel from Koin keyed by the league ids, collects its screen
 * state and renders MultiLeagueScreen. Each remembered value lives in a composer group and is
 * rebuilt only on a key change or while the slot still holds Composer.Empty. View events reach
 * onViewEvent through an explicit function reference object, and NavEvents go to the shared side
 * effect handler together with the view model.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.MultiLeagueScreenParams
import app.ui.effects.NavEvent
import org.koin.core.parameter.parametersOf
import kotlinx.collections.immutable.toImmutableSet
import kotlin.reflect.KFunction1
import multileague.MultiLeagueScreen
import app.events.ScreenEvent
import app.events.ViewModelUtils
import app.viewmodels.MultiLeagueViewModel as LeagueListViewModel

class MultiLeagueScreenComposable(
    @JvmField val commandHandler: SideEffectHandlerImpl,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val composer = currentComposer
        composer.startReplaceGroup(5004770)
        // The bundle is read again only for a new entry id; later recompositions reuse the cached
        // params.
        val routeChanged = composer.changed(backStackEntry.id)
        var cachedParams = composer.rememberedValue()
        val empty = Composer.Empty
        if (routeChanged || cachedParams === empty) {
            val bundle: Bundle? = backStackEntry.arguments
            var parcelable: Parcelable? = null
            if (bundle != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = bundle.getParcelable("param", MultiLeagueScreenParams::class.java) as RouteParam?
                } else {
                    val stored = bundle.getParcelable<Parcelable>("param")
                    parcelable = stored as? MultiLeagueScreenParams
                }
            }
            if (parcelable == null) {
                // There is no default here: a missing or wrong-typed "param" throws during
                // composition.
                throw IllegalStateException("This Destination must contain RouteParam")
            }
            cachedParams = parcelable as MultiLeagueScreenParams
            composer.updateRememberedValue(cachedParams)
        }
        val params = cachedParams as MultiLeagueScreenParams
        composer.endReplaceGroup()
        // Used as the Koin view model key, so params whose leagueIds print the same text share one
        // instance in the store, while different ids get separate instances.
        val key = params.leagueIds.toString()
        composer.startReplaceGroup(5004770)
        val paramsChanged = composer.changed(params)
        var paramsFactory = composer.rememberedValue()
        if (paramsChanged || paramsFactory === empty) {
            // Koin calls this factory only when it creates the view model, and it hands the ids
            // over as an immutable set.
            paramsFactory = { parametersOf(params.leagueIds.toImmutableSet()) }
            composer.updateRememberedValue(paramsFactory)
        }
        val parametersDefinition = paramsFactory as ParametersDefinition
        composer.endReplaceGroup()
        val viewModel: LeagueListViewModel = koinViewModel(
            key = key, parameters = parametersDefinition
        )
        val uiStateHolder = viewModel.screenState.collectAsStateWithLifecycle()
        val modifier: Modifier = Modifier.fillMaxSize()
        val uiState = uiStateHolder.value
        composer.startReplaceGroup(5004770)
        val viewModelChanged = composer.changed(viewModel)
        var eventRef = composer.rememberedValue()
        if (viewModelChanged || eventRef === empty) {
            // Arity 1 with viewModel as the bound receiver; its invoke casts the receiver and
            // calls onViewEvent, and the reference is remembered per view model.
            val reference = MultiLeagueViewEventRef(
                1, viewModel, LeagueListViewModel::class.java, "onViewEvent",
                "onViewEvent(Lcom/belmenix/app/ui/compose/common/viewevent/ScreenEvent;)V", 0
            )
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
            // Sends each NavEvent to the shared handler with this screen's view model; rebuilt
            // when either key changes.
            onCommand = { command: NavEvent -> handler.handleCommand(command, viewModel) }
            composer.updateRememberedValue(onCommand)
        }
        val onCommandLambda = onCommand as (NavEvent) -> Unit
        composer.endReplaceGroup()
        MultiLeagueScreen(uiState, eventHandler, onCommandLambda, modifier)
    }
}
