package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Log-out from the account menu: the server ends the session, its parting message shows (after the
 * ticket popovers that log-in brought) and the header offers log-in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogoutTest {
    @Test
    fun accountMenuLogsOut() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Account")
        StubbedApp.scrollDown(main)
        StubbedApp.click(main, "Log out")
        assertTrue(StubbedApp.waitFor { "See you soon." in StubbedApp.screenText(main) })
        assertTrue(StubbedApp.waitFor { "Log in" in StubbedApp.screenText(main) && "200.00 EUR" !in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
