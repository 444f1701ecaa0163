package app.start

import android.app.Activity
import android.content.Context
import app.util.JsonUtils2
import com.belmenix.app.ui.activities.DebugSettingsActivity
import com.belmenix.app.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.models.interfaces.StringProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * The debug settings' host section: a URL that doesn't parse is refused; a custom base URL (and
 * SignalR URL) saved there is where the app, restarted by the screen, sends its calls; its
 * time-out switch, saved there, is shown on the restarted main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class, DebugSettingsTest.ProcessRestart::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugSettingsTest {
    @Test
    fun savedBaseUrlIsWhereTheRestartedAppCalls() {
        StubbedApp.startApp()
        val first = StubbedApp.server!!
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("default_preferences", Context.MODE_PRIVATE)
        // Nothing in this build opens the screen: the splash's "Debug settings" button (which calls
        // SplashActivity.dismiss) shows only when SplashViewModel's state allows it, which it never
        // does, and OpenDebugSettingsAction has no caller. So it is started as dismiss() starts it.
        val debug = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        // The resumed screen is the one the app's texts are read from.
        assertSame(debug, GlobalContext.get().get<StringProvider>().ctx)
        // The host section shows the stored settings: the custom base URL, switched on.
        assertTrue(StubbedApp.waitFor { first.baseUrl() in StubbedApp.screenText(debug) })

        // A base URL that doesn't parse can't be saved: nothing is stored, no restart.
        StubbedApp.type(debug, URL_FIELD, "no url")
        StubbedApp.click(debug, "Save and Restart")
        assertFalse(ProcessRestart.requested)
        assertEquals(first.baseUrl(), prefs.getString("custom_base_url", null))

        val second = StubServer.start(0)
        StubbedApp.type(debug, URL_FIELD, second.baseUrl())
        StubbedApp.type(debug, URL_FIELD + 1, second.baseUrl().trimEnd('/'))
        StubbedApp.click(debug, "Save and Restart")
        assertTrue(StubbedApp.waitFor { ProcessRestart.requested })

        // The first server is gone; the app starts again as the new process does, and its start
        // screen shows the home feed, which only the second server can have sent.
        first.stop()
        StubbedApp.startAgain()
        val splash = StubbedApp.launch()
        var main: Activity? = null
        assertTrue(StubbedApp.waitFor { main = StubbedApp.follow(splash.get())?.get(); main != null })
        assertTrue(StubbedApp.waitFor { "Der Klassiker" in StubbedApp.screenText(main!!).joinToString("\n") })
        assertFalse("TIMEOUT ON" in StubbedApp.screenText(main!!))

        // The time-out switch saved there: the main screen of the restarted app says it is on (it
        // is started directly, since a third of the calls now time out, the splash's too).
        val again = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        assertTrue(StubbedApp.waitFor { second.baseUrl() in StubbedApp.screenText(again) })
        StubbedApp.switchBeside(again, "Timeout API requests with 33% chance.")
        ProcessRestart.requested = false
        StubbedApp.click(again, "Save and Restart")
        assertTrue(StubbedApp.waitFor { ProcessRestart.requested })
        StubbedApp.startAgain()
        val timedOut = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(StubbedApp.waitFor { "TIMEOUT ON" in StubbedApp.screenText(timedOut) })
        second.stop()
    }

    /**
     * The screen restarts the app by ending its process after starting the launcher activity
     * (JsonUtils2.restartApp), which would end the test's JVM: here the request is noted, and the
     * test starts the app again as the new process would.
     */
    @Implements(JsonUtils2::class)
    class ProcessRestart {
        companion object {
            @JvmStatic
            var requested = false

            @JvmStatic
            @Implementation
            fun restartApp(context: Context) {
                requested = true
            }
        }
    }

    private companion object {
        /** The custom base URL's text field on the debug screen; the SignalR URL's comes next. */
        const val URL_FIELD = 0
    }
}
