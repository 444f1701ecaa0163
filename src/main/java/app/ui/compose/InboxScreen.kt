package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.adaptive.ErrorButton
import app.events.ScreenEvent
import app.ui.effects.NavEvent
import app.viewmodels.InboxViewModel

/**
 * The inbox: forwards each new side effect once to onEvent, and shows the ticket lists (or the
 * error of the state) with the "+" button.
 */
@Composable
fun InboxScreen(
    state: InboxViewModel.InboxScreenState,
    modifier: Modifier,
    onViewEvent: (ScreenEvent) -> Unit,
    onEvent: (NavEvent) -> Unit,
) {
    LaunchedEffect(state.sideEffect) { InboxScreenSelectedEffect(state, onEvent) }
    ErrorButton(onViewEvent, modifier, state.uiError, state.isLoading) {
        BaseScreenContent(onViewEvent, state)(this)
    }
}

/**
 * Open tickets before closed tickets, each under its own header; a section and its header are
 * left out when that list is empty. The footer is always added. Rows and headers keep clear of the
 * horizontal safe-drawing insets.
 */
@Composable
fun ScreenContent(
    screenState: InboxViewModel.InboxScreenState,
    modifier: Modifier,
    onItemClick: (ScreenEvent) -> Unit,
) {
    val contentPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal).asPaddingValues()
    LazyColumn(modifier = modifier) {
        val openTickets = screenState.openTickets
        if (openTickets.isNotEmpty()) {
            item { TicketTextItemLambda(contentPadding)(this) }
            val itemContent = TicketListItemContent(openTickets, onItemClick, contentPadding)
            items(openTickets.size) { index -> itemContent(this, index) }
        }
        val closedTickets = screenState.closedTickets
        if (closedTickets.isNotEmpty()) {
            item { OtherTextItemLambda(contentPadding)(this) }
            val itemContent = TicketListItemContentAlt(closedTickets, onItemClick, contentPadding)
            items(closedTickets.size) { index -> itemContent(this, index) }
        }
        item(content = ComposableSingletons.`lambda-1`)
    }
}
