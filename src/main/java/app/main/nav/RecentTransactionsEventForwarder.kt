/*
 * Function object that passes every ScreenEvent unchanged to PasswordChangeViewModel.onViewEvent.
 */
package app.main.nav

import app.events.ScreenEvent
import app.viewmodels.PasswordChangeViewModel

internal class RecentTransactionsEventForwarder(
    private val receiver: PasswordChangeViewModel
) : (ScreenEvent) -> Unit {
    override fun invoke(event: ScreenEvent) = receiver.onViewEvent(event)
}
