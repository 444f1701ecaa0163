package app.start

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/** A forced version newer than the app's asks for the update, and wins over the geo-block; its button leads to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForcedUpdateStartTest {
    @Test
    fun newerForcedVersionShowsTheUpdateDialog() {
        val main = StubbedApp.startApp {
            (it["android"] as com.fasterxml.jackson.databind.node.ObjectNode).put("forcedUpdateVersion", "9.0.0")
            it.put("locationDisallowed", true)
        }
        StubbedApp.leaveAndReturn(main)
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main.get()).any { "9.0.0" in it } })
        assertNull(StubbedApp.follow(main.get()))
        // Its button opens the app's store page and closes the app.
        StubbedApp.click(main.get(), "Update")
        assertEquals(Intent.ACTION_VIEW, shadowOf(main.get().application).nextStartedActivity?.action)
        assertTrue(main.get().isFinishing)
    }
}
