package app.main.nav

import app.events.ComposeViewEvent
import app.viewmodels.InboxViewModel

/**
 * Hands each view event to the inbox view model unchanged.
 */
internal class HomeViewEventForwarder(
    private val receiver: InboxViewModel
) : (ComposeViewEvent) -> Unit {
    override fun invoke(event: ComposeViewEvent) = receiver.onViewEvent(event)
}
