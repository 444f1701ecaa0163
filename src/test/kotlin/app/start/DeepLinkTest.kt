package app.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.belmenix.app.ui.activities.DeeplinkEntryActivity
import com.belmenix.app.ui.activities.MainActivity
import com.belmenix.app.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A belmenix:// link tapped while the app isn't running starts it at the deep-link entry, which
 * hands the link to the main screen (logged out, no auto log-in); the link names a web page, which
 * opens in the web screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {
    @Test
    fun webviewLinkOpensItsPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("belmenix://webview?pathAndQuery=/en/promotions-redirect"))
        val entry = Robolectric.buildActivity(DeeplinkEntryActivity::class.java, link).setup().get()
        var main: Activity? = null
        assertTrue(StubbedApp.waitFor { main = StubbedApp.follow(entry)?.get(); main != null })
        assertEquals(MainActivity::class.java, main!!.javaClass)
        var web: Activity? = null
        assertTrue(StubbedApp.waitFor { web = StubbedApp.follow(main!!)?.get(); web != null })
        assertEquals(WebViewActivity::class.java, web!!.javaClass)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(web!!).any { it?.endsWith("/en/promotions-redirect") == true } })
        assertEquals(null, StubbedApp.crash)
    }
}
