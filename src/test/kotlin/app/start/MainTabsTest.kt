package app.start

import android.app.Activity
import app.webview.WebMessageBridge
import com.belmenix.app.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The bottom bar's tabs each show their screen, filled from the stub: sports and today's games,
 * live events, my bets, the promotions and casino web pages (the live casino's game quit opens the
 * player-protection page), home again (the account menu, which closes itself when logged out, is in
 * LogoutTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainTabsTest {
    @Test
    fun eachTabShowsItsScreen() {
        val main = StubbedApp.startApp().get()
        StubbedApp.click(main, "Sports")
        assertTrue(StubbedApp.waitFor { "Football (5)" in StubbedApp.screenText(main) })
        StubbedApp.click(main, "Live")
        assertTrue(StubbedApp.waitFor { "1. FC Köln" in StubbedApp.screenText(main) })
        StubbedApp.click(main, "My bets")
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.contains("/en/bettingslip?showMyBets=true") == true } })
        StubbedApp.click(main, "Promotions")
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/en/promotions-redirect") == true } })
        StubbedApp.click(main, "Casino")
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/en/slots") == true } })
        StubbedApp.click(main, "Live casino")
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/en/live-casino") == true } })
        // The live casino page quits its game to the player-protection page, which opens in a web screen.
        val liveCasino = StubbedApp.webViews(main).first { shadowOf(it).lastLoadedUrl?.endsWith("/en/live-casino") == true }
        (shadowOf(liveCasino).getJavascriptInterface("appInterface") as WebMessageBridge)
            .postMessage("quitCasinoGame", """{"shouldShowPlayerProtectionPage":true,"playerProtectionUrl":"/en/player-protection"}""")
        var protection: Activity? = null
        assertTrue(StubbedApp.waitFor { protection = StubbedApp.follow(main)?.get(); protection != null })
        assertEquals(WebViewActivity::class.java, protection!!.javaClass)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(protection!!).any { it?.endsWith("/en/player-protection") == true } })
        StubbedApp.click(main, "Home")
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main).any { "Der Klassiker" in it } })
        assertEquals(null, StubbedApp.crash)
    }
}
