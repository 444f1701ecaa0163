package app.start

import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

/**
 * The reality check of the app's market, Germany (LUGAS): logged in, the app asks the server every
 * 30 seconds whether a check is due, shows the server's message, tells the server the check is
 * displayed, and its OK confirms it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RealityCheckTest {
    @Test
    fun dueCheckShowsIsReportedAndConfirmed() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        // The stub's interval (config.json) is an hour; with none, the check is due at the next ask.
        val data = ReflectionHelpers.getField<Any>(StubbedApp.server, "data")
        ReflectionHelpers.getField<ObjectNode>(data, "config").put("alraDorIntervalSeconds", 0)
        val message = "You have been playing for a while."
        assertTrue(StubbedApp.waitFor(40) { message in StubbedApp.screenText(main) })
        fun session(field: String) = ReflectionHelpers.getField<Map<String, Any>>(StubbedApp.server, "sessions").values
            .firstNotNullOfOrNull { ReflectionHelpers.getField<Instant?>(it, field) }
        assertTrue(StubbedApp.waitFor { session("alraDorDisplayed") != null })
        val confirmedBefore = session("alraDorShown")
        StubbedApp.click(main, "OK")
        assertFalse(message in StubbedApp.screenText(main))
        assertTrue(StubbedApp.waitFor { session("alraDorShown") != confirmedBefore })
        assertEquals(null, StubbedApp.crash)
    }
}
