package app.start

import android.app.Activity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Logged in with "stay logged in", the user stays logged in: each return to the app updates the
 * session from the server (a deposit made meanwhile shows), and the next start logs in with the
 * stored credentials without typing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionRefreshTest {
    @Test
    fun returnUpdatesTheSessionAndTheNextStartLogsIn() {
        val screen = StubbedApp.startApp()
        val main = screen.get()
        StubbedApp.logIn(main) { StubbedApp.clickBeside(it, it.getString(2131886445)) }

        StubbedApp.server!!.payIn("demo", 25.0)
        StubbedApp.leaveAndReturn(screen)
        assertTrue(StubbedApp.waitFor { "225.00 EUR" in StubbedApp.screenText(main) })

        // The app starts again as a new process does: no session in memory, no cookie.
        screen.pause().stop().destroy()
        StubbedApp.startAgain()
        val splash = StubbedApp.launch()
        var next: Activity? = null
        assertTrue(StubbedApp.waitFor { next = StubbedApp.follow(splash.get())?.get(); next != null })
        assertTrue(StubbedApp.waitFor { "225.00 EUR" in StubbedApp.screenText(next!!) })
        assertNull(StubbedApp.crash)
    }
}
