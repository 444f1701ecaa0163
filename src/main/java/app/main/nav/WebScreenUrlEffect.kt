/*
 * Runs as a LaunchedEffect block: when navigation params exist, it sends their secondUrl to the
 * SlotsViewModel as UpdateSecondUrl; with null params it does nothing.
 */
package app.main.nav

import app.viewmodels.SlotsViewModel
import com.belmenix.app.nav.params.concrete.WebScreenNavParams
import app.events.WebEvent
import kotlinx.coroutines.CoroutineScope

class WebScreenUrlEffect(private val params: WebScreenNavParams?, private val viewModel: SlotsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (params != null) {
            viewModel.dispatch(WebEvent.UpdateSecondUrl(params.secondUrl))
        }
    }
}
