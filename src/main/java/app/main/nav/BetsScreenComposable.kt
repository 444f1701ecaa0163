package app.main.nav

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.FillElement
import app.sport.ui.BetsScreenKt
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import app.ui.effects.NavEvent
import actions.CommandForwarder
import compat.BundleParamsApi33
import kotlin.reflect.KFunction1
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import viewevent.ComposeViewEvent
import app.events.ViewModelUtils
import app.viewmodels.BetsViewModel

/**
 * Navigation destination for the bets screen. It reads params from the back-stack entry, resolves
 * BetsViewModel and wires events and commands into BetsScreen.
 */
class BetsScreenComposable(
    @JvmField val appState: SelectionSink,
    @JvmField val commandHandler: SideEffectHandlerImpl,
) : (u.o_2, androidx.navigation.d_2, T.j, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: u.o_2, backStackEntry: androidx.navigation.d_2, composer: T.j, changed: Int) {
        // Tracking runs on every call, before params or the view model are touched.
        WebScreenDestinationKt.TrackScreen(appState, AppRoute.BetsScreen.trackingScreen, composer, 0)
        composer.J(5004770)
        val currentRoute = backStackEntry.f
        val routeChanged = composer.I(currentRoute)
        var cachedParams = composer.f()
        val empty = T.j.a_2.a
        // Params are re-read only when the route check reports a change or the stored value is
        // still the `empty` marker. Otherwise the stored params are reused.
        if (routeChanged || cachedParams === empty) {
            // Default params are used when the destination carries none
            var param: RouteParam = BetsScreenParams(true)
            // A null bundle, a missing "param" entry or one of another type all reach the throw
            // below, and the catch turns that into the default BetsScreenParams(true).
            try {
                val bundle: Bundle? = backStackEntry.a()
                val routeParam: RouteParam?
                if (bundle != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        routeParam = BundleParamsApi33.getBetsScreenParams(bundle) as RouteParam?
                    } else {
                        // Below API 33 the untyped read is used; `as?` turns any other Parcelable
                        // type into null.
                        val parcelable: Parcelable? = bundle.getParcelable<Parcelable>("param")
                        routeParam = parcelable as? BetsScreenParams
                    }
                } else {
                    routeParam = null
                }
                if (routeParam == null) {
                    throw IllegalStateException("This Destination must contain RouteParam")
                }
                param = routeParam
            } catch (e: IllegalStateException) {
            }
            cachedParams = param as BetsScreenParams
            // Stored so later calls on the same route skip the bundle read.
            composer.B(cachedParams)
        }
        val params = cachedParams as BetsScreenParams
        composer.A()
        composer.e(-1614864554)
        val viewModelStoreOwner = i2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = Mc.a_2.a(viewModelStoreOwner)
        val koinScope = xc.a_2.a(composer)
        composer.e(-924953623)
        // Resolved with no key and no parameter definition; the params reach the view model only
        // through the effect below.
        val resolved = Mc.b_2.a(BetsViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, koinScope, null)
        composer.F()
        composer.F()
        val viewModel = resolved as BetsViewModel
        val uiStateHolder = g2.b_2.b(viewModel.uiState, composer)
        composer.J(-1633490746)
        // The effect captures both the view model and the params, so a change to either rebuilds
        // it.
        val effectKeysChanged = composer.l(viewModel) or composer.l(params)
        var effect = composer.f()
        if (effectKeysChanged || effect === empty) {
            effect = BetsParamsEffect(viewModel, params, null)
            composer.B(effect)
        }
        val effectBlock = effect as Function2<Any?, Any?, Any?>
        composer.A()
        T.P_2.d(composer, currentRoute, effectBlock)
        val modifier: FillElement = androidx.compose.foundation.layout.f_2.c
        val uiState = uiStateHolder.value
        composer.J(5004770)
        val viewModelChanged = composer.l(viewModel)
        var eventRef = composer.f()
        if (viewModelChanged || eventRef === empty) {
            val reference = BetsViewEventRef(
                1, viewModel, BetsViewModel::class.java, "onViewEvent",
                "onViewEvent(Lcom/belmenix/app/ui/compose/common/viewevent/ComposeViewEvent;)V", 0, 1
            )
            composer.B(reference)
            eventRef = reference
        }
        val onViewEvent = eventRef as KFunction1<ComposeViewEvent, Unit>
        composer.A()
        val handler = commandHandler
        val eventHandler = ViewModelUtils.createEventHandler(onViewEvent, handler)
        composer.J(-1633490746)
        // The forwarder captures both handler and view model, so a change to either rebuilds it.
        val commandKeysChanged = composer.l(handler) or composer.l(viewModel)
        var onCommand = composer.f()
        if (commandKeysChanged || onCommand === empty) {
            onCommand = CommandForwarder(2, handler, viewModel)
            composer.B(onCommand)
        }
        val onCommandLambda = onCommand as (NavEvent) -> Unit
        composer.A()
        BetsScreenKt.BetsScreen(uiState, modifier, eventHandler, onCommandLambda, composer, 48, 0)
    }
}
