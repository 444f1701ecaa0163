/*
 * Casino events; NoOpEvent is a plain class, so instances compare by identity.
 */
package app.events

sealed class CasinoEvent : ScreenEvent() {
    class NoOpEvent : CasinoEvent()

    data object ShowCalveTroDialog : CasinoEvent()
}
