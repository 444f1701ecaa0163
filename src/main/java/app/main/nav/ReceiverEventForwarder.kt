package app.main.nav

import app.events.ComposeViewEvent
import app.viewmodels.LiveBetViewModel

/**
 * Hands each view event to the view model unchanged and without filtering.
 */
class ReceiverEventForwarder(val receiver: LiveBetViewModel): (ComposeViewEvent) -> Unit
{
    override fun invoke(event: ComposeViewEvent) {
        receiver.onViewEvent(event)
    }
}
