/*
 * Single-method interface, so handlers can be written as lambdas.
 */
package app.main.nav

import app.ui.effects.NavEvent
import app.events.EventHandler

fun interface SideEffectHandler {
    fun handleCommand(command: NavEvent, viewModel: EventHandler)
}
