@file:Suppress("UNCHECKED_CAST")

package app.ui.home

import actions.IntentCallback
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.adaptive.BaseScreen
import app.events.ScreenEvent
import app.ui.effects.LifecycleEffect
import app.ui.effects.NavEvent
import app.ui.effects.rememberPersistedListState
import app.viewmodels.HomeViewModel
import com.belmenix.app.entities.domain.SubmitState
import composables.rememberComposableLambda
import composition.rememberedValueInGroup
import kotlinx.coroutines.CoroutineScope
import forwarders.EventForwarder
import androidx.compose.ui.graphics.RectangleShape
import app.sport.ui.EventActionLambda
import kotlin.coroutines.Continuation
import androidx.compose.foundation.lazy.LazyColumn
import options.ListOption
import providers.ItemKeyProvider
import providers.ItemTypeProvider
import androidx.compose.runtime.Composer
import runtime.CompositionScopedCoroutineScopeCanceller
import runtime.createCoroutineScope
import runtime.launchEffect
import scopes.rememberCanceller
import app.lifecycle.AppColors

/**
 * Lazy home list in its own restart group. It is skipped when state, onBetClick and
 * showFullEventList are unchanged.
 */
fun HomeContent(state: HomeViewModel.HomeViewState, modifier: Modifier, onBetClick: (ScreenEvent) -> Unit, showFullEventList: Boolean, compose: Composer, changed: Int) {
    val composer = compose.startRestartGroup(2084508033)
    // Marks which parameters changed since the last composition
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(onBetClick)) 256 else 128) or (if (composer.changed(showFullEventList)) 2048 else 1024)
    // 0x493 masks bits 1, 2, 16, 128 and 1024. Skipping needs 2 + 16 + 128 + 1024 = 1170: each
    // compared argument unchanged, bit 0x10 set by the caller, and bit 0x01 clear.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val empty = Composer.Companion.Empty
        val homePosition = state.scrollPositions.home
        composer.startReplaceGroup(5004770)
        // Bits 0x380 hold onBetClick's status. 256 means it changed, so every callback built from
        // it is replaced.
        val callbackBits = dirty and 0x380
        val callbackChanged = callbackBits == 256
        var positionListener = composer.rememberedValue()
        if (callbackChanged || positionListener === empty) {
            positionListener = EventActionLambda(1, onBetClick)
            composer.updateRememberedValue(positionListener)
        }
        val onPositionChange = positionListener as (Any?) -> Unit
        composer.endReplaceGroup()
        // The list's position starts from state and is reported back through onPositionChange, so
        // the offset is kept in state between compositions.
        val listState = rememberPersistedListState(homePosition, onPositionChange, composer, 0)
        val rememberedScope = composer.rememberedValue()
        // The scope is created only when the slot is empty. Afterwards it is read from the stored
        // canceller wrapper, so recomposition keeps the same scope.
        val coroutineScope = ((if (rememberedScope === empty) rememberCanceller(createCoroutineScope(composer), composer) else rememberedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composer.startReplaceGroup(1849434622)
        var optionValue = composer.rememberedValue()
        // ListOption and the key and type providers depend on no input. They are built only when
        // their slot is empty and never rebuilt.
        if (optionValue === empty) {
            optionValue = ListOption(7, false)
            composer.updateRememberedValue(optionValue)
        }
        val listOption = optionValue as ListOption
        var keyValue = rememberedValueInGroup(composer, false, 1849434622)
        if (keyValue === empty) {
            keyValue = ItemKeyProvider(2)
            composer.updateRememberedValue(keyValue)
        }
        val itemKey = keyValue as (Any?, Any?) -> Any?
        var typeValue = rememberedValueInGroup(composer, false, 1849434622)
        if (typeValue === empty) {
            typeValue = ItemTypeProvider(2)
            composer.updateRememberedValue(typeValue)
        }
        val itemType = typeValue as (Any?, Any?) -> Any?
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        // The requester captures both listState and the scope. A new instance of either needs a
        // new requester, or scrolls would target the old one.
        val scrollChanged = composer.changedInstance(listState) or composer.changedInstance(coroutineScope)
        var requesterValue = composer.rememberedValue()
        if (scrollChanged || requesterValue === empty) {
            requesterValue = ListScrollRequester(coroutineScope, listState, 0)
            composer.updateRememberedValue(requesterValue)
        }
        val listScrollRequester = requesterValue as (Any?) -> Unit
        composer.endReplaceGroup()
        val listModifier = modifier.background(AppColors.background, RectangleShape)
        composer.startReplaceGroup(-1224400529)
        // Content is rebuilt when onBetClick, state, showFullEventList or the requester changes.
        // (dirty and 0x1c00) == 2048 marks showFullEventList as changed.
        val contentChanged = (callbackBits == 256) or composer.changed(state) or ((dirty and 0x1c00) == 2048) or composer.changedInstance(listScrollRequester)
        var contentValue = composer.rememberedValue()
        if (contentChanged || contentValue === empty) {
            val listContent = HomeListContent(state, onBetClick, showFullEventList, itemKey, listOption, listScrollRequester, itemType)
            composer.updateRememberedValue(listContent)
            contentValue = listContent
        }
        val content = contentValue as (Any?) -> Unit
        composer.endReplaceGroup()
        LazyColumn(listModifier, listState, null, null, null, null, false, content, composer, 0, 252)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block is given the original changed, not dirty, so a restart compares every
        // argument again.
        scope.block = HomeContentRestart(state, modifier, onBetClick, showFullEventList, changed)
    }
}

/**
 * Screen wrapper that wires lifecycle callbacks, navigation events and the enabled flag into
 * BaseScreen. It skips under the same 1170 rule as HomeContent.
 */
fun HomeScreen(state: HomeViewModel.HomeViewState, modifier: Modifier, onBetClick: (ScreenEvent) -> Unit, onCategoryClick: (NavEvent) -> Unit, compose: Composer, changed: Int) {
    val composer = compose.startRestartGroup(-925527643)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(onBetClick)) 256 else 128) or (if (composer.changed(onCategoryClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val empty = Composer.Companion.Empty
        composer.startReplaceGroup(5004770)
        val callbackBits = dirty and 0x380
        val callbackChanged = callbackBits == 256
        var firstValue = composer.rememberedValue()
        // Both lifecycle callbacks use the same onBetClick check, but each sits in its own group
        // so their slots stay separate.
        if (callbackChanged || firstValue === empty) {
            firstValue = HomeScreenAction(0, onBetClick)
            composer.updateRememberedValue(firstValue)
        }
        val firstAction = firstValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val callbackChangedAgain = callbackBits == 256
        var secondValue = composer.rememberedValue()
        if (callbackChangedAgain || secondValue === empty) {
            secondValue = IntentCallback(onBetClick, 4)
            composer.updateRememberedValue(secondValue)
        }
        val secondAction = secondValue as () -> Unit
        composer.endReplaceGroup()
        LifecycleEffect(null, null, firstAction, secondAction, null, null, composer, 0, 51)
        composer.startReplaceGroup(-1633490746)
        // The collector captured state and onCategoryClick at creation, so a change in either
        // needs a new instance.
        val effectChanged = composer.changed(state) or ((dirty and 0x1c00) == 2048)
        var effectValue = composer.rememberedValue()
        if (effectChanged || effectValue === empty) {
            effectValue = HomeScreenEventCollector(state, onCategoryClick, null)
            composer.updateRememberedValue(effectValue)
        }
        val collectEvent = effectValue as (CoroutineScope, Continuation<Unit>) -> Any?
        composer.endReplaceGroup()
        // The effect is keyed on state.navEvent, so a changed event restarts it with the collector
        // remembered above.
        launchEffect(composer, state.navEvent, collectEvent)
        // Content stays enabled unless a submission is running
        val enabled = !(state.sports.submission.submitState.value is SubmitState.SubmitRunning)
        composer.startReplaceGroup(5004770)
        val callbackChangedLast = callbackBits == 256
        var forwarderValue = composer.rememberedValue()
        if (callbackChangedLast || forwarderValue === empty) {
            forwarderValue = EventForwarder(onBetClick, 1)
            composer.updateRememberedValue(forwarderValue)
        }
        val onEvent = forwarderValue as (Any?) -> Unit
        composer.endReplaceGroup()
        val content = rememberComposableLambda(1497374442, HomeBaseScreenContent(state, onBetClick, enabled), composer)
        BaseScreen(onEvent, modifier, state.baseScreenState, state.isLoading, content, composer, 24624, 0)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HomeScreenRestart(state, modifier, onBetClick, onCategoryClick, changed)
    }
}
