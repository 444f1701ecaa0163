/*
 * Applies web nav params to a web view model by dispatching their second URL; null params dispatch
 * nothing.
 */
package app.main.nav

import com.belmenix.app.nav.params.concrete.WebScreenNavParams
import app.events.WebEvent
import app.viewmodels.WebViewModel

class WebScreenEffect(
    private val params: WebScreenNavParams?,
    private val promotionsViewModel: WebViewModel
) {

    suspend operator fun invoke() {
        params?.let { promotionsViewModel.dispatch(WebEvent.UpdateSecondUrl(it.secondUrl)) }
    }
}
