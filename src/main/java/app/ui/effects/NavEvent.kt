/*
 * Defines the sealed set of navigation and UI effects a screen can emit, each carrying a
 * ScreenEvent in finishEvent. RouteNavigation, OpenUri, ShowSnackBar and every UiEvent fix
 * finishEvent to ClearEvent, and Finish and OpenUrl only accept a ClearEvent. StartActivity and
 * Dismiss take any ScreenEvent from the caller. WebViewNav is a helper that builds a ready
 * StartActivity aimed at WebViewActivity.
 */
package app.ui.effects

import android.net.Uri
import android.os.Bundle
import app.events.ClearEvent
import app.events.ScreenEvent
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.nav.NavPopData
import com.belmenix.app.entities.domain.PopoverTicket
import com.belmenix.app.entities.domain.RecentTransactions
import com.belmenix.app.entities.domain.base.DialogConfig
import com.belmenix.app.entities.domain.base.navParamBundleOf
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.ui.activities.WebViewActivity

sealed class NavEvent(val finishEvent: ScreenEvent) {

    /**
     * Both instruction lists default to empty, so a bare route with no param carries no pop or
     * state-clearing work.
     */
    class RouteNavigation(
        val route: AppRoute,
        val param: RouteParam? = null,
        val popInstructions: List<NavPopData> = emptyList(),
        val clearStateInstructions: List<AppRoute> = emptyList(),
    ) : NavEvent(ClearEvent)

    /**
     * activityClass is nullable, so code that consumes this event has to handle a missing target
     * class.
     */
    class StartActivity(
        val activityClass: Class<out androidx.activity.ComponentActivity>?,
        val args: Bundle,
        finishEvent: ScreenEvent,
    ) : NavEvent(finishEvent)

    object WebViewNav {
        /**
         * Packs the URL, fullscreen flag and origin into a nav param bundle for WebViewActivity;
         * origin has no default, so every caller must pass it, even if null.
         */
        fun openWebView(
            absoluteUrl: String,
            fullscreen: Boolean = false,
            origin: InquiryOrigin?,
            finishEvent: ScreenEvent = ClearEvent,
        ): StartActivity {
            return StartActivity(
                WebViewActivity::class.java,
                navParamBundleOf(
                    param = WebViewActivity.WebActivityParamFactory.create(
                        absoluteUrl = absoluteUrl,
                        isFullscreen = fullscreen,
                        title = "",
                        inquiryOrigin = origin,
                    ),
                ),
                finishEvent = finishEvent,
            )
        }
    }

    class OpenUri(val uri: Uri) : NavEvent(ClearEvent)

    class Finish(finishEvent: ClearEvent) : NavEvent(finishEvent)

    class Dismiss(finishEvent: ScreenEvent) : NavEvent(finishEvent) {
        companion object {

            /**
             * A single shared instance that reuses ClearEvent, for callers that need no specific
             * finish event.
             */
            val DEFAULT = Dismiss(ClearEvent)
        }
    }

    class OpenUrl(val url: String, finishEvent: ClearEvent) : NavEvent(finishEvent)

    /**
     * Each subtype passes ClearEvent, and the dialog, transactions and popover payloads are
     * nullable, so handlers must accept null.
     */
    sealed class UiEvent() : NavEvent(finishEvent = ClearEvent) {
        class ShowMessage(val message: String) : UiEvent()
        class ShowMessageRes(val messageRes: Int) : UiEvent()
        class ShowDialog(val dialogConfig: DialogConfig?) : UiEvent()
        class CloseDialog : UiEvent()
        class ShowRecentTransactions(val transactions: RecentTransactions?) : UiEvent()
        class ShowBetResult(val lost: String, val won: String, val message: String) : UiEvent()
        class ShowPopover(val ticket: PopoverTicket?) : UiEvent()
    }

    /**
     * With no style given, the snackbar uses ErrorMessageSource.Default.
     */
    class ShowSnackBar(
        val text: String,
        val style: ErrorMessageSource = ErrorMessageSource.Default,
    ) : NavEvent(ClearEvent)
}
