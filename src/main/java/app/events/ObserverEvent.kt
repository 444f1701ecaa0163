/*
 * Two parameterless singleton events about observer start and popup display.
 */
package app.events

sealed class ObserverEvent : ScreenEvent() {
    data object StartProductChangedDialogObserver: ObserverEvent()

    data object OnPopupShown: ObserverEvent()
}
