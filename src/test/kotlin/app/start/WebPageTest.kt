package app.start

import com.belmenix.app.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A web page that the app opens as a screen of its own (the registration page) starts WebViewActivity on that page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebPageTest {
    @Test
    fun registerOpensTheWebPageScreen() {
        val main = StubbedApp.startApp().get()
        StubbedApp.click(main, "Log in")
        StubbedApp.click(main, "Register")
        val web = StubbedApp.follow(main)!!.get()
        assertEquals(WebViewActivity::class.java, web.javaClass)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(web).any { it?.endsWith("/register") == true } })
        assertEquals(null, StubbedApp.crash)
    }
}
