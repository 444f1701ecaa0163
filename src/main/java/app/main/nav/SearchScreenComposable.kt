package app.main.nav

import app.ui.effects.NavEvent
import kotlin.reflect.KFunction1
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import search.SearchScreenKt
import viewevent.ComposeViewEvent
import app.events.ViewModelUtils
import app.viewmodels.ActionLambda
import app.viewmodels.SearchViewModel

/**
 * Navigation destination for the search screen. It takes no route params, resolves SearchViewModel
 * and wires events, commands and an extra action into SearchScreen.
 */
class SearchScreenComposable(
    @JvmField val appState: SelectionSink,
    @JvmField val commandHandler: SideEffectHandlerImpl,
) : (u.o_2, androidx.navigation.d_2, T.j, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: u.o_2, backStackEntry: androidx.navigation.d_2, composer: T.j, changed: Int) {
        // Tracking runs on every call, before the view model is resolved.
        WebScreenDestinationKt.TrackScreen(appState, AppRoute.SearchScreen.trackingScreen, composer, 0)
        composer.e(-1614864554)
        // Throws when no ViewModelStoreOwner is available, so this screen cannot render without
        // one.
        val viewModelStoreOwner = i2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = Mc.a_2.a(viewModelStoreOwner)
        val koinScope = xc.a_2.a(composer)
        composer.e(-924953623)
        // No key and no parameter definition are passed, unlike the multi-league screen.
        val resolved = Mc.b_2.a(SearchViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, koinScope, null)
        composer.F()
        composer.F()
        val viewModel = resolved as SearchViewModel
        val uiState = g2.b_2.b(viewModel.uiState, composer).value
        composer.J(5004770)
        val viewModelChanged = composer.l(viewModel)
        var eventRef = composer.f()
        val empty = T.j.a_2.a
        // The bound onViewEvent reference is rebuilt only when the view model changes or nothing
        // but the `empty` marker is stored.
        if (viewModelChanged || eventRef === empty) {
            val reference = SearchViewModelEventRef(
                1, viewModel, SearchViewModel::class.java, "onViewEvent",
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
        // Kind 0 of ActionOrFocusHandler sends commands to the handler with this view model; a
        // change to either rebuilds it.
        val commandKeysChanged = composer.l(handler) or composer.l(viewModel)
        var onCommand = composer.f()
        if (commandKeysChanged || onCommand === empty) {
            onCommand = ActionOrFocusHandler(0, handler, viewModel)
            composer.B(onCommand)
        }
        val onCommandLambda = onCommand as (NavEvent) -> Unit
        composer.A()
        composer.J(5004770)
        val actionKeyChanged = composer.l(viewModel)
        var action = composer.f()
        if (actionKeyChanged || action === empty) {
            // Depends only on the view model, so a handler change leaves this action in place.
            action = ActionLambda(viewModel, 1)
            composer.B(action)
        }
        val actionLambda = action as (Any?) -> Unit
        composer.A()
        // A null modifier is passed here, where the other screens pass a fill modifier.
        SearchScreenKt.SearchScreen(uiState, null, eventHandler, onCommandLambda, actionLambda, composer, 0)
    }
}
