/*
 * Function object that forwards every ScreenEvent unchanged to the view model's dispatch.
 */
package app.main.nav

import app.events.ScreenEvent
import app.viewmodels.InboxViewModel

internal class HomeViewEventForwarder(
    private val receiver: InboxViewModel
) : (ScreenEvent) -> Unit {
    override fun invoke(event: ScreenEvent) = receiver.dispatch(event)
}
