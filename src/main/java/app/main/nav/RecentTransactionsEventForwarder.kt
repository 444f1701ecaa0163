package app.main.nav

import app.events.ComposeViewEvent
import app.viewmodels.PasswordChangeViewModel

/**
 * Hands each view event to the password change view model unchanged.
 */
internal class RecentTransactionsEventForwarder(
    private val receiver: PasswordChangeViewModel
) : (ComposeViewEvent) -> Unit {
    override fun invoke(event: ComposeViewEvent) = receiver.onViewEvent(event)
}
