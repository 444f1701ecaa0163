package app.start

import com.belmenix.app.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Log-in from the main screen against the stub: the server's refusal shows, the right password logs in and shows the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {
    @Test
    fun wrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() {
        val main = StubbedApp.startApp().get()
        assertEquals(MainActivity::class.java, main.javaClass)
        StubbedApp.click(main, "Log in")
        assertTrue(StubbedApp.waitFor { "Username" in StubbedApp.screenText(main) })
        StubbedApp.type(main, 0, "demo")
        StubbedApp.type(main, 1, "wrong")
        StubbedApp.click(main, "Log in")
        assertTrue(StubbedApp.waitFor { "Wrong user name or password." in StubbedApp.screenText(main) })

        StubbedApp.type(main, 1, "demo1234")
        StubbedApp.click(main, "Log in")
        // The log-in screen leaves, and the session header shows the sports wallet's balance.
        assertTrue(StubbedApp.waitFor { "200.00 EUR" in StubbedApp.screenText(main) })
        assertTrue(StubbedApp.waitFor { "Username" !in StubbedApp.screenText(main) })
    }
}
