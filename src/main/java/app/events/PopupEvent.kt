/*
 * Singleton events for starting popup observing, popup display and confirmation.
 */
package app.events

sealed class PopupEvent : ScreenEvent() {
    data object StartPopupCommandObserver : PopupEvent()

    data object PopupDisplayed : PopupEvent()

    data object PopupConfirmed : PopupEvent()
}
