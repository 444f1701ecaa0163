@file:Suppress("UNCHECKED_CAST")

package app.ui.home

import actions.IntentCallback
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.adaptive.ErrorButton
import app.events.ScreenEvent
import app.ui.effects.LifecycleEffect
import app.ui.effects.NavEvent
import app.ui.effects.rememberPersistedLazyListState
import app.viewmodels.HomeViewModel
import com.belmenix.app.entities.domain.SubmitState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import forwarders.EventForwarder
import androidx.compose.ui.graphics.RectangleShape
import app.sport.ui.EventActionLambda
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyColumn
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope
import options.ListOption
import providers.ItemKeyProvider
import providers.ItemTypeProvider
import app.lifecycle.AppColors

/**
 * Lazy home list. It is skipped when state, onBetClick and showFullEventList are unchanged.
 */
@Composable
fun HomeContent(state: HomeViewModel.HomeViewState, modifier: Modifier, onBetClick: (ScreenEvent) -> Unit, showFullEventList: Boolean) {
    val homePosition = state.scrollPositions.home
    // Every callback built from onBetClick is replaced when onBetClick changes.
    val onPositionChange = remember(onBetClick) { EventActionLambda(1, onBetClick) } as (Any?) -> Unit
    // The list's position starts from state and is reported back through onPositionChange, so
    // the offset is kept in state between compositions.
    val listState = rememberPersistedLazyListState(homePosition, onPositionChange)
    // Recomposition keeps the same scope.
    val coroutineScope = rememberCoroutineScope()
    // The list options and the key and type providers depend on no input. They are built once
    // and never rebuilt.
    val listOption = remember { ListOption(7, false) }
    val itemKey = remember { ItemKeyProvider(2) } as (Any?, Any?) -> Any?
    val itemType = remember { ItemTypeProvider(2) } as (Any?, Any?) -> Any?
    // The requester captures both listState and the scope. A new instance of either needs a
    // new requester, or scrolls would target the old one.
    val listScrollRequester = remember(listState, coroutineScope) {
        { distance: Any? -> coroutineScope.launch { listState.scrollBy(distance as Float) } }
    } as (Any?) -> Unit
    val listModifier = modifier.background(AppColors.background, RectangleShape)
    // Content is rebuilt when onBetClick, state, showFullEventList or the requester changes.
    val content = remember(onBetClick, state, showFullEventList, listScrollRequester) {
        HomeListContent(state, onBetClick, showFullEventList, itemKey, listOption, listScrollRequester, itemType)
    } as (LazyListScope) -> Unit
    LazyColumn(listModifier, listState, content = content)
}

/**
 * Screen wrapper that wires lifecycle callbacks, navigation events and the enabled flag into
 * BaseScreen.
 */
@Composable
fun HomeScreen(state: HomeViewModel.HomeViewState, modifier: Modifier, onBetClick: (ScreenEvent) -> Unit, onCategoryClick: (NavEvent) -> Unit) {
    // Both lifecycle callbacks are rebuilt when onBetClick changes.
    val firstAction = remember(onBetClick) { HomeScreenAction(0, onBetClick) } as () -> Unit
    val secondAction = remember(onBetClick) { IntentCallback(onBetClick, 4) } as () -> Unit
    LifecycleEffect(null, null, firstAction, secondAction)
    // The effect is keyed on state.navEvent, so a changed event forwards the pending navigation
    // event once. A null navEvent does nothing.
    LaunchedEffect(state.navEvent) {
        val event = state.navEvent
        if (event != null) {
            onCategoryClick.invoke(event)
        }
    }
    // Content stays enabled unless a submission is running
    val enabled = !(state.sports.submission.submitState.value is SubmitState.SubmitRunning)
    val onEvent = remember(onBetClick) { EventForwarder(onBetClick, 1) } as (Any?) -> Unit
    ErrorButton(onEvent, modifier, state.baseScreenState, state.isLoading) {
        HomeContent(state, Modifier.fillMaxWidth(), onBetClick, enabled)
    }
}
