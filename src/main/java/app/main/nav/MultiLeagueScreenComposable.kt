package app.main.nav

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.FillElement
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.MultiLeagueScreenParams
import app.ui.effects.NavEvent
import factories.SearchResultItemRef
import kotlin.reflect.KFunction1
import multileague.MultiLeagueScreenKt
import viewevent.ComposeViewEvent
import app.events.ViewModelUtils
import app.viewmodels.LeagueListViewModel

/**
 * Navigation destination for the multi-league screen. Unlike the bets screen it has no default
 * params, so a missing or mistyped param throws.
 */
class MultiLeagueScreenComposable(
    @JvmField val commandHandler: SideEffectHandlerImpl,
) : (u.o_2, androidx.navigation.d_2, T.j, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: u.o_2, backStackEntry: androidx.navigation.d_2, composer: T.j, changed: Int) {
        composer.J(5004770)
        val routeChanged = composer.I(backStackEntry.f)
        var cachedParams = composer.f()
        val empty = T.j.a_2.a
        // Params are re-read only when the route check reports a change or the stored value is
        // still the `empty` marker.
        if (routeChanged || cachedParams === empty) {
            val bundle: Bundle? = backStackEntry.a()
            var parcelable: Parcelable? = null
            if (bundle != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = MultiLeagueParamsApi33.getMultiLeagueScreenParams(bundle) as RouteParam?
                } else {
                    val stored = bundle.getParcelable<Parcelable>("param")
                    // Below API 33 the untyped read is used; `as?` turns any other Parcelable type
                    // into null, which then throws.
                    parcelable = stored as? MultiLeagueScreenParams
                }
            }
            if (parcelable == null) {
                // Not caught here, so a destination without MultiLeagueScreenParams fails instead
                // of falling back.
                throw IllegalStateException("This Destination must contain RouteParam")
            }
            cachedParams = parcelable as MultiLeagueScreenParams
            composer.B(cachedParams)
        }
        val params = cachedParams as MultiLeagueScreenParams
        composer.A()
        // Both the content and the order of leagueIds shape this key, which is passed when
        // resolving the view model. Equal id lists give equal keys.
        val key = params.leagueIds.toString()
        composer.J(5004770)
        val paramsChanged = composer.l(params)
        var paramsFactory = composer.f()
        if (paramsChanged || paramsFactory === empty) {
            // Rebuilt only when the params change, so the parameter definition always carries the
            // current params.
            paramsFactory = SearchResultItemRef(params, 5)
            composer.B(paramsFactory)
        }
        val parametersDefinition = paramsFactory as () -> Any?
        composer.A()
        composer.e(-1614864554)
        val viewModelStoreOwner = i2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = Mc.a_2.a(viewModelStoreOwner)
        val koinScope = xc.a_2.a(composer)
        composer.e(-924953623)
        // Key and parameter definition are both passed here, unlike the bets and search screens.
        val resolved = Mc.b_2.a(
            LeagueListViewModel::class, viewModelStoreOwner.viewModelStore, key, extras, koinScope, parametersDefinition
        )
        composer.F()
        composer.F()
        val viewModel = resolved as LeagueListViewModel
        val uiStateHolder = g2.b_2.b(viewModel.uiState, composer)
        val modifier: FillElement = androidx.compose.foundation.layout.f_2.c
        val uiState = uiStateHolder.value
        composer.J(5004770)
        val viewModelChanged = composer.l(viewModel)
        var eventRef = composer.f()
        if (viewModelChanged || eventRef === empty) {
            val reference = MultiLeagueViewEventRef(
                1, viewModel, LeagueListViewModel::class.java, "onViewEvent",
                "onViewEvent(Lcom/belmenix/app/ui/compose/common/viewevent/ComposeViewEvent;)V", 0
            )
            composer.B(reference)
            eventRef = reference
        }
        val onViewEvent = eventRef as KFunction1<ComposeViewEvent, Unit>
        composer.A()
        val handler = commandHandler
        val eventHandler = ViewModelUtils.createEventHandler(onViewEvent, handler)
        composer.J(-1633490746)
        // Kind 0 forwards commands to the handler with this view model; a change to either
        // rebuilds it.
        val commandKeysChanged = composer.l(handler) or composer.l(viewModel)
        var onCommand = composer.f()
        if (commandKeysChanged || onCommand === empty) {
            onCommand = SearchResultsLazyListBuilder(0, handler, viewModel)
            composer.B(onCommand)
        }
        val onCommandLambda = onCommand as (NavEvent) -> Unit
        composer.A()
        MultiLeagueScreenKt.MultiLeagueScreen(uiState, eventHandler, onCommandLambda, modifier, composer, 3072)
    }
}
