package app.events

/**
 * Sealed class representing events related to the lifecycle of a screen.
 *
 * Events:
 * - [OnScreenPause]: Triggered when the screen is paused.
 * - [OnScreenResume]: Triggered when the screen is resumed.
 */
sealed class ScreenLifecycleEvent : ScreenEvent() {
    /**
     * Triggered when the screen is paused.
     */
    data object OnScreenPause : ScreenLifecycleEvent()

    /**
     * Triggered when the screen is resumed.
     */
    data object OnScreenResume : ScreenLifecycleEvent()
}
