/*
 * Adapts a HomeStateManager into a NavEvent callback that hands each event to setDialog.
 */
package app.home

import app.ui.effects.NavEvent

class StateHandlerReference(private val receiver: HomeStateManager) : (NavEvent) -> Unit {

    override operator fun invoke(navEvent: NavEvent){
        receiver.setDialog(navEvent)
    }
}
