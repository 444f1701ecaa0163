/*
 * Composes the search destination. It gets a SearchViewModel from Koin, collects its state, and
 * renders SearchScreen with a view event handler built from the view model's dispatch and a
 * NavEvent callback. Each callback lives in a composer group and is rebuilt only when its keys
 * change or the slot still holds Composer.Empty, so recompositions reuse the same objects.
 */
package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ui.effects.NavEvent
import kotlin.reflect.KFunction1
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.ui.search.SearchScreen
import app.events.ScreenEvent
import app.events.ViewModelUtils
import app.viewmodels.ActionLambda
import app.viewmodels.SearchViewModel

class SearchScreenComposable(
    @JvmField val appState: SelectionSink,
    @JvmField val commandHandler: SideEffectHandlerImpl,
    @JvmField val tracker: WebNavigator,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TrackScreen(tracker, backStackEntry)
        val composer = currentComposer
        // Throws when no ViewModelStoreOwner is available, so this screen cannot render without
        // one.
        // The query holder is used only when this entry's view model is created here rather than by
        // the toolbar's search field, which shares it.
        val viewModel: SearchViewModel = koinViewModel(parameters = { parametersOf(SearchViewModel.SearchQueryHolder()) })
        // Reading .value here makes each new state trigger a recomposition of this function.
        val uiState = viewModel.state.collectAsStateWithLifecycle().value
        composer.startReplaceGroup(5004770)
        val viewModelChanged = composer.changed(viewModel)
        var eventRef = composer.rememberedValue()
        val empty = Composer.Empty
        if (viewModelChanged || eventRef === empty) {
            // View events go to dispatch, bound to this view model; the reference is remembered so
            // it stays the same object between recompositions.
            val reference = viewModel::dispatch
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
            // Kind 0 of ActionOrFocusHandler forwards each NavEvent to handler.handleCommand with
            // this SearchViewModel.
            onCommand = ActionOrFocusHandler(0, handler, viewModel)
            composer.updateRememberedValue(onCommand)
        }
        val onCommandLambda = onCommand as (NavEvent) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val actionKeyChanged = composer.changed(viewModel)
        var action = composer.rememberedValue()
        if (actionKeyChanged || action === empty) {
            // Rebuilt only when the view model changes.
            action = ActionLambda(viewModel, 1)
            composer.updateRememberedValue(action)
        }
        val actionLambda = action as (Any?) -> Unit
        composer.endReplaceGroup()
        // SearchScreen takes no extra action, so actionLambda is not passed on.
        SearchScreen(uiState, Modifier, eventHandler, onCommandLambda)
    }
}
