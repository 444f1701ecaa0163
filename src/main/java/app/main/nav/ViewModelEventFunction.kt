/*
 * Passes each ScreenEvent to WebViewModel.dispatch, as a function object.
 */
package app.main.nav

import app.viewmodels.WebViewModel
import app.events.ScreenEvent

class ViewModelEventFunction(private val viewModel: WebViewModel) : Function1<ScreenEvent, Unit> {
    override fun invoke(event: ScreenEvent) { viewModel.dispatch(event) }
}
