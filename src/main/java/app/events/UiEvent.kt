package app.events

import android.os.Bundle
import app.nav.AppRoute

/**
 * Sealed class representing events that are inherently tied to the User Interface.
 * These events typically pertain to user interactions within the UI and are intended for
 * consumption by the UI layer for appropriate handling and response.
 *
 * Events that are part of this sealed class should contain only UI related logic.
 * For example, updating the UI elements, changing the UI state, or any user interaction
 * like clicks, swipes, etc. Business logic or any logic unrelated to the UI representation
 * should not be included in the classes extending this class.
 *
 * This class is derived from the [ScreenEvent] class, and hence, inherits
 * its properties and functionalities for managing screen events.
 */
sealed class UiEvent : ScreenEvent() {
    /**
     * Declared inside UiEvent but extends ScreenEvent directly, so it is not a UiEvent subtype and
     * a `when` over UiEvent never receives it. args may be null.
     */
    data class TrackScreen(
        val route: AppRoute,
        val args: Bundle?
    ): ScreenEvent()

    data class BottomBarTutorialDismissed(val dismissButtonClicked: Boolean) : UiEvent()

    data object RequestTimeoutActiveStateUpdate : UiEvent()
}
