@file:Suppress("UNCHECKED_CAST")

package app.ui.home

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
import androidx.compose.ui.graphics.RectangleShape
import app.sport.ui.EventActionLambda
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyColumn
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope
import app.events.HomeEvent
import app.events.ui.ShowConfiguration
import com.belmenix.app.entities.domain.EventItemData
import app.lifecycle.AppColors

/**
 * Lazy home list. It is skipped when state, onBetClick and showFullEventList are unchanged.
 */
@Composable
fun HomeContent(state: HomeViewModel.HomeViewState, modifier: Modifier, onBetClick: (ScreenEvent) -> Unit, showFullEventList: Boolean) {
    val homePosition = state.scrollState.verticalList
    // Every callback built from onBetClick is replaced when onBetClick changes.
    val onPositionChange = remember(onBetClick) { EventActionLambda(1, onBetClick) } as (Any?) -> Unit
    // The list's position starts from state and is reported back through onPositionChange, so
    // the offset is kept in state between compositions.
    val listState = rememberPersistedLazyListState(homePosition, onPositionChange)
    // Recomposition keeps the same scope.
    val coroutineScope = rememberCoroutineScope()
    // The list options and the key and type providers depend on no input. They are built once
    // and never rebuilt.
    val listOption = remember { ShowConfiguration(showLiveLabel = false) }
    // Live and bestseller rows may show the same event, so their keys carry the section.
    val itemKey = remember { { _: Int, event: EventItemData -> "live_${event.id}" } }
    val itemType = remember { { _: Int, event: EventItemData -> "bestseller_${event.id}" } }
    // The requester captures both listState and the scope. A new instance of either needs a
    // new requester, or scrolls would target the old one.
    val listScrollRequester = remember(listState, coroutineScope) {
        { distance: Float -> coroutineScope.launch { listState.scrollBy(distance) }; Unit }
    }
    val listModifier = modifier.background(AppColors.background, RectangleShape)
    // Content is rebuilt when onBetClick, state, showFullEventList or the requester changes.
    val content = remember(onBetClick, state, showFullEventList, listScrollRequester) {
        HomeContentBuilder(state, onBetClick, showFullEventList, itemKey, listOption, listScrollRequester, itemType)
    }
    LazyColumn(listModifier, listState, content = content)
}

/**
 * Screen wrapper that wires lifecycle callbacks, navigation events and the enabled flag into
 * BaseScreen.
 */
@Composable
fun HomeScreen(state: HomeViewModel.HomeViewState, modifier: Modifier, onBetClick: (ScreenEvent) -> Unit, onCategoryClick: (NavEvent) -> Unit) {
    // Both lifecycle callbacks are rebuilt when onBetClick changes.
    val firstAction = remember(onBetClick) { { onBetClick(HomeEvent.OnScreenResume) } }
    val secondAction = remember(onBetClick) { { onBetClick(HomeEvent.OnScreenPause) } }
    LifecycleEffect(onResume = firstAction, onPause = secondAction)
    // The effect is keyed on state.sideEffectCommand, so a changed command forwards the pending
    // navigation event once. A null command does nothing.
    LaunchedEffect(state.sideEffectCommand) {
        val event = state.sideEffectCommand
        if (event != null) {
            onCategoryClick.invoke(event)
        }
    }
    // Content stays enabled unless a submission is running
    val enabled = !(state.nowLiveData.quickbetContainer.state.submitState is SubmitState.SubmitRunning)
    ErrorButton(onBetClick, modifier, state.uiError, state.isLoading) {
        HomeContent(state, Modifier.fillMaxWidth(), onBetClick, enabled)
    }
}
