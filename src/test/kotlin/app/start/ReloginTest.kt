package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * When the server has ended the session, a call that gets 401 logs in again with the credentials
 * that log-in stored and is sent again, so the account menu still shows the profile's full name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReloginTest {
    @Test
    fun expiredSessionLogsInAgainWithStoredCredentials() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)

        StubbedApp.server!!.expireSessions()
        StubbedApp.click(main, "Account")
        assertTrue(StubbedApp.waitFor { "Dieter Demo" in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
