/*
 * Translates callbacks from a web page's JavaScript bridge into native work: screen-level requests
 * become WebViewAction values on a shared flow, while session, wallet, balance and analytics
 * updates go straight to injected services. Handlers that emit do so in coroutines launched on the
 * constructor's scope, so a collector of eventFlow sees actions in the order their coroutines run.
 * Account and wallet callbacks write into the injected SessionModel, which later callbacks such as
 * onAccountData read back to choose a branch. The three constructor flags decide whether
 * registration reloads or closes, whether quitting a game does anything, and how the host reacts.
 */
package app.webview

import android.os.Bundle
import androidx.core.net.toUri

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import app.mapper.BalancesMapper
import app.alleto.JalveDorManager
import app.logging.Logger
import app.mapper.toWallets
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AlraDorSource
import app.models.interfaces.SessionModel

import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LoginResponse
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.isAutoLoginEnabled
import com.belmenix.app.entities.dto.WalletsDto
import com.belmenix.app.ui.compose.screens.web.entities.BalanceChangedDataWebDto
import com.belmenix.app.ui.compose.screens.web.entities.JalveDorSubmittedWebDto
import com.belmenix.app.ui.compose.screens.web.entities.EventInfoWebDto
import com.belmenix.app.ui.compose.screens.web.entities.FirebasePropertyWebDto
import com.belmenix.app.ui.compose.screens.web.entities.GameWebDto
import com.belmenix.app.ui.compose.screens.web.entities.OpenInBrowserDataWebDto
import com.belmenix.app.ui.compose.screens.web.entities.PresentUrlWebDto
import com.belmenix.app.ui.compose.screens.web.entities.QuitGameWebDto
import com.belmenix.app.ui.compose.screens.web.entities.toDomain

import kotlinx.coroutines.launch

/**
 * Both flags are fixed per instance: reloadOnRegistration selects Reload over Close in
 * onRegistrationSuccess, and isCasino gates every step of onQuitCasinoGame.
 */
class IwJsBridgeEventHandlerImpl internal constructor(
    private val scope: CoroutineScope,
    private val reloadOnRegistration: Boolean,
    private val isCasino: Boolean,
) : WebMessageBridge.WebMessageHandler, KoinComponent {

    private val sessionService by inject<SessionModel>()
    private val jalveDorManager by inject<JalveDorManager>()
    private val casinoSessionService by inject<AlraDorSource>()
    private val purchaseService by inject<AnalyticsTracker>()

    /**
     * With no replay, an action emitted while nothing collects eventFlow is lost; with ten extra
     * slots and DROP_OLDEST, emit never suspends, and an eleventh action not yet taken by a slow
     * collector pushes out the oldest.
     */
    private val eventChannel = MutableSharedFlow<WebViewAction>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = eventChannel.asSharedFlow()

    override fun onOpenInBrowser(dto: OpenInBrowserDataWebDto) {
        scope.launch {
            val uri = dto.url.toUri()
            eventChannel.emit(WebViewAction.OpenBrowser(uri))
        }
    }

    override fun onPresentUrl(dto: PresentUrlWebDto) {
        val url = dto.url
        // A null or empty URL is ignored, so no empty web screen is opened.
        if (url.isNullOrEmpty()) return

        scope.launch {
            val uri = url.toUri()
            eventChannel.emit(WebViewAction.OpenWebScreen(uri))
        }
    }

    override fun onStartBankId(token: String) {
        scope.launch {
            // The token is placed into the query string as given, with no encoding, and the
            // redirect points back to the app's own scheme.
            val uri =
                "https://app.bankid.com/?autostarttoken=$token&redirect=exampleapp://bankId".toUri()
            eventChannel.emit(WebViewAction.OpenBrowser(uri))
        }
    }

    override fun onClosePopover() {
        scope.launch {
            eventChannel.emit(WebViewAction.Close)
        }
    }

    override fun onReloadTab() {
        scope.launch {
            eventChannel.emit(WebViewAction.Reload(true))
        }
    }

    override fun onFirebaseEvent(dto: EventInfoWebDto) {
        val name = dto.name
        val params = Bundle().apply {
            // Each value arrives as a string and is typed by the first parse that succeeds, in
            // this order: "true" becomes a Boolean, "42" an Int, "4.5" a Double, and "True" or
            // "abc" stays a String, because the strict boolean parse is case-sensitive.
            dto.params?.keys?.forEach { key ->
                dto.params[key]?.let { v ->
                    when {
                        v.toBooleanStrictOrNull() != null -> putBoolean(key, v.toBooleanStrict())
                        v.toIntOrNull() != null -> putInt(key, v.toInt())
                        v.toDoubleOrNull() != null -> putDouble(key, v.toDouble())
                        else -> putString(key, v)
                    }
                }
            }
        }
        // An event with no usable params is logged with null instead of an empty Bundle.
        purchaseService.logEvent(params.takeIf { !it.isEmpty }, name)
    }

    override fun onFirebaseSetProperty(dto: FirebasePropertyWebDto) {
        purchaseService.setUserProperty(dto.toDomain())
    }

    override fun onRequestLogin(url: String) {
        scope.launch {
            val walletResp = sessionService.fetchWallets()
            // The login screen opens only when the wallet fetch succeeds at the transport level
            // but its payload is not a successful login, or when the fetch itself fails.
            if (walletResp is Resource.Success && walletResp.data is LoginResponse.Success) {
                // login succeeded, no login screen needed
            } else {
                eventChannel.emit(WebViewAction.OpenLogin(url))
            }
        }
    }

    override fun onCashoutSucceeded(isPartial: Boolean) {
        // Partial cashouts leave the session untouched; only a full cashout notifies listeners.
        if (!isPartial) {
            sessionService.notifyChanged()
        }
    }

    override fun onStartCasinoGame(dto: GameWebDto) {
        scope.launch {
            Logger.log("StartCasino: $dto")
            // The casino session is reset before the game URL is emitted, so the new game starts
            // from a cleared state.
            casinoSessionService.reset()

            val uri = dto.gameUrl.toUri()
            val fullscreen = dto.fullscreen == true
            // closeCurrent is false, so the page that started the game stays underneath the game
            // screen.
            eventChannel.emit(WebViewAction.OpenWebViewActivity(uri, closeCurrent = false, fullscreen = fullscreen, showButtonNavBar = false))
        }
    }

    override fun onQuitCasinoGame(dto: QuitGameWebDto) {
        Logger.log("onQuitCasinoGame: casino=$isCasino")
        if (!isCasino) {
            return
        }

        casinoSessionService.dismiss()
        val shouldShowPlayerProtectionPage = dto.shouldShowPlayerProtectionPage == true
        val playerProtectionUrl = dto.playerProtectionUrl

        // The protection page opens only when the flag is true and a URL is present; a true flag
        // with a null URL falls through to Close.
        if (shouldShowPlayerProtectionPage && playerProtectionUrl != null) {
            Logger.log("onQuitCasinoGame: showProtection")
            scope.launch {
                val uri = playerProtectionUrl.toUri()
                eventChannel.emit(WebViewAction.OpenWebViewActivity(uri, false, true, showButtonNavBar = true))
            }
        } else {
            Logger.log("onQuitCasinoGame: Close")
            scope.launch {
                eventChannel.emit(WebViewAction.Close)
            }
        }
    }

    override fun onRegistrationSuccess() {
        scope.launch {
            // A reload keeps the user on the refreshed page, while Close dismisses this web view
            // after registering.
            if (reloadOnRegistration) eventChannel.emit(WebViewAction.Reload(true))
            else eventChannel.emit(WebViewAction.Close)
        }
    }

    override fun onWalletChanged(dto: WalletsDto) {
        sessionService.setWallets(dto.toWallets())
    }

    override fun onBalanceChanged(dto: BalanceChangedDataWebDto) {
        // A payload without balances is ignored rather than clearing the stored balances.
        val balances = dto.balances ?: return
        sessionService.setBalances(with(BalancesMapper) { balances.toBalances() })
    }

    override fun onAccountData(session: IwSession) {
        Logger.log("accountData JS callback with session data: $session")
        // An authenticated payload is stored as is; an explicit logout refreshes the session and
        // shows the optional message; an unauthenticated payload while the app still holds an
        // authenticated session triggers either auto relogin or a plain session update. Any other
        // case does nothing.
        if (session.isAuthenticated) {
            sessionService.session = session
        } else if (session.userDidLogout) {
            scope.launch {
                sessionService.updateSession(true)
                session.logoutMessage?.let { message ->
                    eventChannel.emit(WebViewAction.ShowLoggedOutMessage(message))
                }
            }
        } else if (sessionService.session.isAuthenticated) {
            scope.launch {
                val credentials = sessionService.getUserCredentialsConfig()
                if (credentials.isAutoLoginEnabled) {
                    // Reload(false) is emitted only on success, and an error is only logged, so
                    // the page stays as it was.
                    val updatedSessionResult = sessionService.setRefreshing(true)

                    if (updatedSessionResult is Resource.Success) {
                        // the success payload is expected to be a Boolean
                        updatedSessionResult.data as Boolean
                        Logger.log("Session update success after auto relogin in accountData JS callback, fire web reload.")
                        eventChannel.emit(WebViewAction.Reload(false))
                    }

                    if (updatedSessionResult is Resource.Error) {
                        Logger.log("Session update failed after auto relogin in accountData JS callback: $updatedSessionResult")
                    }
                } else {
                    sessionService.updateSession(true)
                }
            }
        }
    }

    override fun onShowProductChanged() {
        scope.launch {
            eventChannel.emit(WebViewAction.ShowProductChangedDialog)
        }
    }

    override fun onJalveDorSubmitted(dto: JalveDorSubmittedWebDto) {
        // The bet sum from the submitted slip is stored on the session service before the
        // analytics bundle is built.
        sessionService.setRetries(dto.betSum())

        val items: MutableList<Bundle> = arrayListOf()
        // A single bet whose outcomeId has no match in the betpool is skipped, so the items array
        // can be shorter than the number of singles or empty.
        dto.single.forEach { one ->
            val item = dto.betpool.find { p -> p.outcomeId == one.outcomeId }
            item?.let {
                val bundle = Bundle()
                bundle.putString("item_id", item.outcomeId.toString())
                bundle.putString("event_id", item.eventId.toString())
                bundle.putString("market_id", item.marketId.toString())
                bundle.putString("stake", one.stake.toString())
                items.add(bundle)
            }
        }
        val purchaseData = Bundle()
        purchaseData.putParcelableArray("items", items.toTypedArray())
        // The combination stake is added only when the slip has a combination part.
        dto.combi?.let { c ->
            purchaseData.putString("combi_stake", c.stake.toString())
        }
        purchaseService.logEvent(purchaseData, "purchase")
    }

    override fun onBetCountChanged(count: Int) {
        // The new count is stored before the manager reloads, so the reload runs after the session
        // service has the count.
        sessionService.setStatus(count)
        jalveDorManager.reload()
    }
}

/** WebViewState's name for the JS bridge handler. */
typealias JsBridgeEventHandler = IwJsBridgeEventHandlerImpl

/** WebStateHolder's name for the JS bridge handler. */
typealias KombiJsEventHandler = IwJsBridgeEventHandlerImpl

/** WebViewKt's name for the back handler ([WebBackNavigation]). */
typealias WebViewBackHandler = WebBackNavigation
