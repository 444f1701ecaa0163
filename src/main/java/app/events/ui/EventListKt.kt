/*
 * Connects event list items to a handler of QuickbetEvent. The single-item composable and the
 * LazyListScope extension both wrap that handler in an EventListAction callback that passes
 * through toViewEvent, then render EventItemCard. The list version renders it through one shared
 * EventItemLazyContent. Event clicks become NavigateToEventDetails and bet box clicks become
 * SelectBet. Quickbet UI events map one to one onto quickbet commands, and the refresh, close and
 * tax-info clicks map to events without arguments. Neither when expression has an else branch, so
 * a new action or JalveDorEvent subtype will not compile until it gets a mapping here.
 */
package app.events.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bet.quickbet.QuickbetContainer
import app.events.QuickbetEvent
import com.belmenix.app.entities.domain.EventItemData

/**
 * Event item content in a list
 */
@Composable
fun EventItemContent(
    event: EventItemData,
    itemModifier : Modifier,
    onViewEvent: (QuickbetEvent) -> Unit,
    isExpanded: Boolean = true,
    isCompact: Boolean = false,
    quickbetContainer: QuickbetContainer = QuickbetContainer(),
    showConfiguration: ShowConfiguration = ShowConfiguration(),
    requestScroll: (top: Float) -> Unit = {},
 ) {
    // Keyed on onViewEvent, so EventItemCard gets the same lambda instance across recompositions
    // until the callback changes. Actions go through toViewEvent: clicks map directly, and
    // quickbet events go through convertJalveDorEvent, which turns URLs into strings.
    val viewEventCallback = remember(onViewEvent) {
        { action: EventListAction -> onViewEvent(toViewEvent(action)) }
    }

    // When the caller passes no container or configuration, the default arguments build a new
    // QuickbetContainer and ShowConfiguration on every call.
    EventItemCard(
        data = event,
        modifier = itemModifier,
        onViewEvent = viewEventCallback,
        isExpanded = isExpanded,
        isCompact = isCompact,
        quickbetContainer = quickbetContainer,
        showConfiguration = showConfiguration,
        requestScroll = requestScroll
    )

}

/**
 * Compose UI for a list of sport events
 */
fun LazyListScope.eventItems(
    itemModifier : Modifier,
    events: List<EventItemData>,
    onViewEvent: (QuickbetEvent) -> Unit,
    isExpanded: Boolean = true,
    key: (Int, EventItemData) -> Any,
    isCompact: Boolean = false,
    quickbetContainer: QuickbetContainer = QuickbetContainer(),
    showConfiguration: ShowConfiguration = ShowConfiguration(),
    requestScroll: (top: Float) -> Unit = {}
) {
    // One callback is created per call and shared by all items.
    val viewEventCallback = { action: EventListAction -> onViewEvent(toViewEvent(action)) }
    // The same list is passed as both events and eventList, so the divider check uses the
    // lastIndex of the list being shown. The object is built once per eventItems call, and every
    // item lambda shares it.
    val itemContent = EventItemLazyContent(
        events = events,
        onViewEvent = viewEventCallback,
        isCompact = isCompact,
        isExpanded = isExpanded,
        quickbetContainer = quickbetContainer,
        showConfiguration = showConfiguration,
        requestScroll = requestScroll,
        itemModifier = itemModifier,
        eventList = events,
    )
    // Keys come from the caller's key function, given the index and the item. Compose requires
    // these keys to be unique within the list. An empty events list composes no items.
    items(events.count(), key = { index -> key(index, events[index]) }) { k ->
        itemContent(k)
    }
}

/**
 * Maps EventListAction to QuickbetEvent.
 */
fun toViewEvent(action: EventListAction): QuickbetEvent = when (action) {
    is EventListAction.EventClick ->
        QuickbetEvent.NavigateToEventDetails(eventId = action.eventId)
    is EventListAction.BetBoxClick ->
        QuickbetEvent.SelectBet(betSelectData = action.betSelectData)
    is EventListAction.QuickbetEvent ->
        convertJalveDorEvent(action.event)
}

/**
 * Converts JalveDorEvent to QuickbetEvent
 */
private fun convertJalveDorEvent(event: JalveDorEvent): QuickbetEvent = when (event) {
    is JalveDorEvent.StakeChange -> QuickbetEvent.ChangeQuickbetStake(event.newStake)
    is JalveDorEvent.FreebetSelectionChange -> QuickbetEvent.UpdateSelectedFreebetForQuickbet(event.freebetBonusId)
    is JalveDorEvent.ErrorDepositTextClick -> QuickbetEvent.GoToPayin(event.payinDestinationUrl.toString())
    is JalveDorEvent.MoreErrorInfoTextClick -> QuickbetEvent.OpenInfoUrl(event.destinationUrl.toString())
    is JalveDorEvent.DeleteBetButtonClick -> QuickbetEvent.RemoveBetAndCloseQuickbetUI(event.eventId,  event.outcomeId, event.marketId)
    is JalveDorEvent.SaveButtonClick -> QuickbetEvent.SaveQuickbet(event.stake, event.selectedFreebetBonusId)
    is JalveDorEvent.RefreshOddsButtonClick -> QuickbetEvent.QuickbetAcceptNewOdds
    is JalveDorEvent.CloseComponentClick -> QuickbetEvent.CloseQuickbetUI
    is JalveDorEvent.TaxInfoVisibilityToggle -> QuickbetEvent.ToggleTaxInfoVisibility
}
