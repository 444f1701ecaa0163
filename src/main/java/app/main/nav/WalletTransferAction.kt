/*
 * Builds a culture-prefixed wallet transfer path, resolves it against the base URL held in state,
 * and submits the web-screen route to the side-effect handler without follow-up events.
 */
package app.main.nav

import androidx.compose.runtime.State
import android.content.Context
import app.events.NoOpEventHandler
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.viewmodels.MainViewModel.MainScreenState as MainState
import app.ui.effects.NavEvent
import app.urls.resolveUrl as joinUrl
import app.viewmodels.MainViewModel.MainScreenState
import com.belmenix.app.R
import com.belmenix.app.nav.params.concrete.createWebScreenParam

/**
 * Resolves the localized "wallet transfer" caption and emits a [NavEvent.RouteNavigation] for the
 * `wallettransfer` web page.
 */
class WalletTransferAction(
    private val handler: SideEffectHandlerImpl,
    private val context: Context,
    private val sessionProvider: MainScreenState,
    private val baseUrlHolder: State<MainState>,
) : () -> Unit {
    override fun invoke() {
        val title = context.getString(R.string.wallet_transfer_header)

        // The culture value from sessionProvider becomes the first path segment. For a culture of
        // en-GB, the path is /en-GB/account/wallettransfer.
        val path = buildString {
            append("/" + sessionProvider.baseUrlParams.culture)
            append("/account/wallettransfer")
        }

        // The culture comes from the sessionProvider instance passed at construction. The base
        // URL, by contrast, is read from the State on every call.
        val param = createWebScreenParam(
            absoluteUrl = baseUrlHolder.value.baseUrlParams.baseUrl.joinUrl(path),
            title = title,
            screenNameSuffix = InquiryOrigin.CHIPS,
        )

        handler.handleCommand(
            NavEvent.RouteNavigation(AppRoute.Web, param),
            NoOpEventHandler,
        )
    }
}
