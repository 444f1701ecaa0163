package app.start

import android.app.Activity
import android.content.Intent
import com.belmenix.app.ui.activities.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.reflector.Reflector.reflector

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
        StubbedApp.click(main, "Log in")
        // The form puts in the stored user name once it has loaded, over what was typed before.
        for (attempt in 1..5) {
            StubbedApp.type(main, 0, "demo")
            StubbedApp.type(main, 1, "demo1234")
            if (StubbedApp.waitFor(1) { false } || "demo" in StubbedApp.screenText(main)) break
        }
        StubbedApp.clickBeside(main, main.getString(2131886445))
        StubbedApp.click(main, "Log in")
        assertTrue(StubbedApp.waitFor { "200.00 EUR" in StubbedApp.screenText(main) })
        StubbedApp.click(main, "Accept")
        StubbedApp.click(main, "Close")

        StubbedApp.server!!.payIn("demo", 25.0)
        StubbedApp.leaveAndReturn(screen)
        assertTrue(StubbedApp.waitFor { "225.00 EUR" in StubbedApp.screenText(main) })

        // The app starts again as a new process does: no session in memory, no cookie.
        screen.pause().stop().destroy()
        stopKoin()
        reflector(StubbedApp.AppReflector::class.java, RuntimeEnvironment.getApplication()).onCreate()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        var next: Activity? = null
        assertTrue(StubbedApp.waitFor { next = StubbedApp.follow(splash.get())?.get(); next != null })
        assertTrue(StubbedApp.waitFor { "225.00 EUR" in StubbedApp.screenText(next!!) })
        assertNull(StubbedApp.crash)
    }
}
