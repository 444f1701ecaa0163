package app.start

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The casino page, kept in the web view cache, loads again when the user logs in from the header. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class CachedPageLoginTest {
    @Test
    fun casinoPageReloadsAfterLogIn() {
        val main = StubbedApp.startApp().get()
        StubbedApp.click(main, "Casino")
        fun slots() = StubbedApp.webViews(main).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/en/slots") == true }
        assertTrue(StubbedApp.waitFor { slots() != null })
        val web = slots()!!
        val reloads = shadowOf(web).reloadInvocations
        // The casino's header shows the casino wallet.
        StubbedApp.logIn(main, "50.00 EUR")
        assertTrue(StubbedApp.waitFor { shadowOf(web).reloadInvocations > reloads })
        val page = shadowOf(web).webViewClient.shouldInterceptRequest(web, StubbedApp.getRequest(web.url))
        assertTrue(page!!.data.reader().readText().contains("Logged in as demo"))
        assertNull(StubbedApp.crash)
    }
}
