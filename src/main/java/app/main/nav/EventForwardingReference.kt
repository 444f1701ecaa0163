package app.main.nav

import app.events.ScreenEvent
import app.viewmodels.ProfileSmsVerificationViewModel

/**
 * Forwards a [ScreenEvent] to the captured [receiver] ViewModel.
 */
class EventForwardingReference(
    private val receiver: ProfileSmsVerificationViewModel,
) : (ScreenEvent) -> Unit {
    /**
     * Every event is passed on unchanged and unfiltered.
     */
    override fun invoke(e: ScreenEvent) { receiver.dispatch(e) }
}
