/*
 * Receives messages that page JavaScript posts through postMessage as a name plus a JSON string.
 * It parses the payload into the DTO that the name expects and hands the result to one method of
 * the WebMessageHandler given at construction. Unknown names are dropped, and a payload that does
 * not parse to a value produces no callback.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.logging.Logger
import app.util.JsonUtils2
import app.mapper.SessionMapper
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.dto.IwSessionDto
import com.belmenix.app.entities.dto.WalletsDto
import com.belmenix.app.ui.compose.screens.web.entities.AutoStartTokenWebDto
import com.belmenix.app.ui.compose.screens.web.entities.BalanceChangedDataWebDto
import com.belmenix.app.ui.compose.screens.web.entities.BetCountChangedDataWebDto
import com.belmenix.app.ui.compose.screens.web.entities.JalveDorSubmittedWebDto
import com.belmenix.app.ui.compose.screens.web.entities.EventInfoWebDto
import com.belmenix.app.ui.compose.screens.web.entities.FirebasePropertyWebDto
import com.belmenix.app.ui.compose.screens.web.entities.GameWebDto
import com.belmenix.app.ui.compose.screens.web.entities.OnCashoutSucceededWebDto
import com.belmenix.app.ui.compose.screens.web.entities.OpenInBrowserDataWebDto
import com.belmenix.app.ui.compose.screens.web.entities.PresentUrlWebDto
import com.belmenix.app.ui.compose.screens.web.entities.QuitGameWebDto
import org.json.JSONObject

class WebMessageBridge(
    private val eventHandler: WebMessageHandler
) {
    /**
     * Has one callback per handled message; some receive an unwrapped field (count, returnUrl,
     * autoStartToken, isPartial) or a mapped IwSession instead of the raw DTO.
     */
    interface WebMessageHandler {
        fun onShowProductChanged()
        fun onQuitCasinoGame(quitGameDto: QuitGameWebDto)
        fun onClosePopover()
        fun onBalanceChanged(balanceChangedDataDto: BalanceChangedDataWebDto)
        fun onOpenInBrowser(openInBrowserDataDto: OpenInBrowserDataWebDto)
        fun onJalveDorSubmitted(jalveDorSubmittedDto: JalveDorSubmittedWebDto)
        fun onReloadTab()
        fun onBetCountChanged(count: Int)
        fun onAccountData(session: IwSession)
        fun onRegistrationSuccess()
        fun onStartCasinoGame(gameDto: GameWebDto)
        fun onFirebaseSetProperty(firebasePropertyWebDto: FirebasePropertyWebDto)
        fun onRequestLogin(returnUrl: String)
        fun onWalletChanged(wallets: WalletsDto)
        fun onPresentUrl(presentUrlWebDto: PresentUrlWebDto)
        fun onCashoutSucceeded(isPartial: Boolean)
        fun onFirebaseEvent(eventInfoDto: EventInfoWebDto)
        fun onStartBankId(autoStartToken: String)
    }

    /**
     * Page scripts can call this once the bridge is added as a JavaScript interface; WebView
     * invokes such methods on its own background thread, not the main thread, so handler methods
     * run there too.
     */
    @JavascriptInterface
    fun postMessage(message: String, data: String) {
        Logger.log("postMessage $message $data")
        // Names match exactly. requestLogin alone parses with JSONObject, whose constructor throws
        // JSONException on malformed data, and optString gives an empty returnUrl when the key is
        // missing; requestJalveDorOpen is accepted but does nothing.
        when (message) {
            "accountData" -> JsonUtils2.fromJson(IwSessionDto::class.java, data)?.let {
                // The DTO reaches the handler only after conversion to the domain IwSession
                // through SessionMapper's toIwSession extension.
                eventHandler.onAccountData(with(SessionMapper) { it.toIwSession() })
            }

            "startBankId" -> JsonUtils2.fromJson(AutoStartTokenWebDto::class.java, data)?.autoStartToken?.let(eventHandler::onStartBankId)

            "requestLogin" -> eventHandler.onRequestLogin(JSONObject(data).optString("returnURL"))

            "registrationSuccessfull" -> eventHandler.onRegistrationSuccess()

            "jalvedorSubmitted" -> JsonUtils2.fromJson(
                JalveDorSubmittedWebDto::class.java,
                data
            )?.let { eventHandler.onJalveDorSubmitted(it) }

            "requestJalveDorOpen" -> {}

            "presentURL" -> JsonUtils2.fromJson(PresentUrlWebDto::class.java, data)?.let { eventHandler.onPresentUrl(it) }

            "openInBrowser" -> JsonUtils2.fromJson(
                OpenInBrowserDataWebDto::class.java,
                data
            )?.let { eventHandler.onOpenInBrowser(it) }

            "firebaseSetProperty" -> JsonUtils2.fromJson(
                FirebasePropertyWebDto::class.java,
                data
            )?.let { eventHandler.onFirebaseSetProperty(it) }

            "firebaseEvent" -> JsonUtils2.fromJson(EventInfoWebDto::class.java, data)?.let { eventHandler.onFirebaseEvent(it) }

            "showProductChanged" -> eventHandler.onShowProductChanged()

            "accountBalanceChanged" -> JsonUtils2.fromJson(
                BalanceChangedDataWebDto::class.java,
                data
            )?.let { eventHandler.onBalanceChanged(it) }

            "accountWalletChanged" -> JsonUtils2.fromJson(
                WalletsDto::class.java,
                data
            )?.let { eventHandler.onWalletChanged(it) }

            "betCountChanged" -> JsonUtils2.fromJson(
                BetCountChangedDataWebDto::class.java,
                data
            )?.let { eventHandler.onBetCountChanged(it.count) }

            "reloadTabBaseUrl" -> eventHandler.onReloadTab()

            "closePopover" -> eventHandler.onClosePopover()

            "startCasinoGame" -> JsonUtils2.fromJson(
                GameWebDto::class.java,
                data
            )?.let { eventHandler.onStartCasinoGame(it) }

            "quitCasinoGame" -> JsonUtils2.fromJson(
                QuitGameWebDto::class.java,
                data
            )?.let { eventHandler.onQuitCasinoGame(it) }

            "cashoutSucceeded" -> JsonUtils2.fromJson(OnCashoutSucceededWebDto::class.java, data)?.let {
                // A payload without isPartial is dropped, so onCashoutSucceeded only ever receives
                // an explicit true or false.
                it.isPartial?.let { isPartial -> eventHandler.onCashoutSucceeded(isPartial) }
            }
        }
    }
}
