/*
 * Function object that passes each ScreenEvent straight to LiveBetViewModel.onViewEvent.
 */
package app.main.nav

import app.events.ScreenEvent
import app.viewmodels.LiveBetViewModel

class ReceiverEventForwarder(val receiver: LiveBetViewModel): (ScreenEvent) -> Unit
{
    override fun invoke(event: ScreenEvent) {
        receiver.onViewEvent(event)
    }
}
