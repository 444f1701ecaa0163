package app.events

/*
 * Names under which callers import events that this package already declares (nested in a family or
 * under a longer name). Each alias points at the one declaration, so sender and handler agree.
 */

/** Sent after a side effect was carried out; the view model clears it (same as [ClearEvent]). */
typealias SideEffectConsumed = ClearEvent

/** Sent after a side effect was carried out; the view model clears it (same as [ClearEvent]). */
typealias ClearSideEffect = ClearEvent

typealias ReloadData = ScreenEvent2.ReloadData

typealias OpenLogin = ScreenEvent2.OpenLogin

typealias NoOpEvent = CasinoEvent.NoOpEvent

typealias ShowCalveTroDialog = CasinoEvent.ShowCalveTroDialog

typealias LoadTransactions = TransactionEvent.LoadTransactions

typealias OnWebAction = WebEvent.OnWebAction

internal typealias SelectNowSport = SportEvent.SelectNowSport

/** A list's scroll position under its key (SCROLL_KEY_HOME, SCROLL_KEY_HERO_BANNER, KEY_SPORT_ROW ...). */
internal typealias ScrollPositionChanged = UpdateScrollPositionEvent

/** A footer's scroll position under its key. */
typealias FooterScrollPositionChanged = UpdateFooterScrollPositionEvent

/** A view model that takes the screen's events. */
typealias UiEventHandler = EventHandler
