package app.main.nav

import app.viewmodels.WebViewModel
import com.belmenix.app.ui.compose.common.viewevent.ComposeViewEvent

/**
 * Same as ViewEventFunction, but for WebViewModel, so remember can cache one instance.
 */
class ViewModelEventFunction(private val viewModel: WebViewModel) : Function1<ComposeViewEvent, Unit> {
    override fun invoke(event: ComposeViewEvent) { viewModel.onViewEvent(event) }
}
