package app.start

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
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
 * The reality check: after log-in the app asks the server when the next one is due, shows it then
 * (the server's message with the time logged in, and the session's amounts), and its OK tells the
 * server it was shown, which starts the wait for the next one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RealityCheckTest {
    @Test
    fun dueCheckShowsAndOkStartsTheNextWait() {
        val main = StubbedApp.startApp().get()
        // The stub's interval (config.json) is an hour; a few seconds make the check due in the test.
        val data = ReflectionHelpers.getField<Any>(StubbedApp.server, "data")
        ReflectionHelpers.getField<ObjectNode>(data, "config").put("alraDorIntervalSeconds", 6)
        StubbedApp.logIn(main)
        assertTrue(StubbedApp.waitFor { "Reality check" in StubbedApp.screenText(main) })
        assertTrue(listOf("Won: 0.00", "Lost: 0.00").all { it in StubbedApp.screenText(main) })
        assertTrue(textViews().any { it.startsWith("You have been logged in for 0:00:") })
        StubbedApp.click(main, "OK")
        assertFalse("Reality check" in StubbedApp.screenText(main))
        // The server took the confirmation (alrador/setshown) and counts the interval anew.
        assertTrue(StubbedApp.waitFor { "Reality check" in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }

    /** The text of the plain TextViews of every window: the check's HTML message is shown in one. */
    private fun textViews(): List<String> {
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        return ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").flatMap(::texts)
    }
}
