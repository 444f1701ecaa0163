/*
 * Single-method interface, so a lambda can serve as the ScreenEvent dispatcher.
 */
package app.events

fun interface EventHandler {
    fun dispatch(event: ScreenEvent)
}
