package app.start

import com.belmenix.app.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A normal start: the splash leads to the main screen, which shows the home feed that the stub serves. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartupTest {
    @Test
    fun startShowsTheHomeFeedThatTheServerSends() {
        val main = StubbedApp.startApp().get()
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(StubbedApp.waitFor { "Der Klassiker" in StubbedApp.screenText(main).joinToString("\n") })
        assertNull(StubbedApp.crash)
    }
}
