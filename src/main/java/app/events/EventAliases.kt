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

/** A view model that takes the screen's events. */
typealias UiEventHandler = EventHandler
