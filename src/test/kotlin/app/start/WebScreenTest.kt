package app.start

import android.content.Intent
import app.webview.WebMessageBridge
import com.belmenix.app.ui.activities.GameWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The account menu's wallets open the pay-in page: the web view fetches it through the app's HTTP
 * client with the app's cookies (the server's page names the logged-in user). The page talks to the
 * app through the JavaScript bridge: a balance change shows in the header, a casino game opens in
 * the game screen. Its links: a phone number goes to the dialer, a go link loads the page its dl
 * names, the log-off link logs out, after which the page's 401 asks for a log-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebScreenTest {
    @Test
    fun payinPageLoadsWithTheSessionAndTalksToTheApp() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Account")
        StubbedApp.click(main, "Sports: 200.00 EUR")
        fun payin() = StubbedApp.webViews(main).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/en/payin") == true }
        assertTrue(StubbedApp.waitFor { payin() != null })
        val web = payin()!!
        val client = shadowOf(web).webViewClient
        val page = client.shouldInterceptRequest(web, StubbedApp.getRequest(shadowOf(web).lastLoadedUrl))
        assertTrue(page!!.data.reader().readText().contains("Logged in as demo"))
        // The page tells the app the new balance, as its script calls appInterface.postMessage.
        val bridge = shadowOf(web).getJavascriptInterface("appInterface") as WebMessageBridge
        bridge.postMessage("accountBalanceChanged", """{"balances":{"total":237.5,"casino":50.0,"sports":187.5}}""")
        assertTrue(StubbedApp.waitFor { "237.50 EUR" in StubbedApp.screenText(main) })
        bridge.postMessage("startCasinoGame", """{"gameUrl":"/en/games/starburst","fullscreen":true}""")
        var game: android.app.Activity? = null
        assertTrue(StubbedApp.waitFor { game = StubbedApp.follow(main)?.get(); game != null })
        assertEquals(GameWebViewActivity::class.java, game!!.javaClass)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(game!!).any { it?.endsWith("/en/games/starburst") == true } })
        assertTrue(client.shouldOverrideUrlLoading(web, StubbedApp.getRequest("tel:+4930123456")))
        assertTrue(StubbedApp.waitFor {
            shadowOf(main.application).nextStartedActivity?.let { it.action == Intent.ACTION_VIEW && it.data.toString() == "tel:+4930123456" } == true
        })
        val base = StubbedApp.server!!.baseUrl()
        assertTrue(client.shouldOverrideUrlLoading(web, StubbedApp.getRequest(base + "en/go?dl=promotions-redirect")))
        assertTrue(StubbedApp.waitFor { shadowOf(web).lastLoadedUrl == base + "en/promotions-redirect" })
        assertTrue(client.shouldOverrideUrlLoading(web, StubbedApp.getRequest(base + "en/account/logoff")))
        assertTrue(StubbedApp.waitFor { "Log in" in StubbedApp.screenText(main) })
        // Logged out, the pay-in page answers 401: the app asks for a log-in.
        client.shouldInterceptRequest(web, StubbedApp.getRequest(base + "en/payin"))
        assertTrue(StubbedApp.waitFor { "Username" in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
