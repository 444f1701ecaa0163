/*
 * Event sink that drops every dispatched event and does nothing.
 */
package app.events

internal object NoOpEventHandler : EventHandler {
    override fun dispatch(event: ScreenEvent) {
    }
}
