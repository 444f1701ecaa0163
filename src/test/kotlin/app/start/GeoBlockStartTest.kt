/*
 * Edits the stub's app config before start, sends the main screen away and back, then polls first
 * for the next started screen and then for the reason text on it.
 */
package app.start

import com.belmenix.app.ui.activities.LocationDisallowedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The app config's geo-block sends the user from the main screen to the location screen with the server's reason. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class GeoBlockStartTest {
    @Test
    fun geoBlockedConfigLeadsToTheLocationScreen() {
        // ObjectNode.put returns the node, so both fields chain onto the config in one expression.
        val main = StubbedApp.startApp { it.put("locationDisallowed", true).put("locationDisallowedReason", "Not available in your country") }
        StubbedApp.leaveAndReturn(main)
        var blocked: android.app.Activity? = null
        // follow gives null until the redirect happens, so the lambda keeps its result in the
        // outer variable and waitFor retries until it is set.
        assertTrue(StubbedApp.waitFor { blocked = StubbedApp.follow(main.get())?.get(); blocked != null })
        assertEquals(LocationDisallowedActivity::class.java, blocked!!.javaClass)
        // The reason is tested with "in" on the screen text list, so it must equal one whole entry
        // exactly, not just appear inside one.
        assertTrue(StubbedApp.waitFor { "Not available in your country" in StubbedApp.screenText(blocked!!) })
    }
}
