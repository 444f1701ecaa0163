package app.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.belmenix.app.ui.activities.MainActivity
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
 * Logged out, in a page's screen of its own (a belmenix://webview link): the page's app link (sportsapp:)
 * opens what it names as a belmenix:// link does, here another such screen; the pay-in page's 401 brings
 * the main screen back with log-in open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebLinksTest {
    @Test
    fun appLinkAndLoginRequiredLeaveTheWebScreen() {
        val start = StubbedApp.startApp()
        val main = start.get()
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main).any { "Der Klassiker" in it } })
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belmenix://webview?pathAndQuery=/en/slots")))
        var web: Activity? = null
        assertTrue(StubbedApp.waitFor { web = StubbedApp.follow(main)?.get(); web != null })
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(web!!).any { it?.endsWith("/en/slots") == true } })
        val view = StubbedApp.webViews(web!!).first()
        val client = shadowOf(view).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(view, StubbedApp.getRequest("sportsapp://webview?pathAndQuery=/en/promotions-redirect")))
        var page: Activity? = null
        assertTrue(StubbedApp.waitFor { page = StubbedApp.follow(web!!)?.get(); page != null })
        assertEquals(WebViewActivity::class.java, page!!.javaClass)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(page!!).any { it?.endsWith("/en/promotions-redirect") == true } })
        client.shouldInterceptRequest(view, StubbedApp.getRequest(StubbedApp.server!!.baseUrl() + "en/payin"))
        var intent: Intent? = null
        assertTrue(StubbedApp.waitFor { intent = shadowOf(main.application).nextStartedActivity; intent != null })
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        // Single-top and clear-top: the system hands the intent to the main screen below.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent!!.flags)
        start.newIntent(intent)
        assertTrue(StubbedApp.waitFor { "Username" in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
