package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The responsible-gaming bar under the toolbar: once logged in it shows the time since log-in
 * (hh:mm:ss), ticking each second, and its limits entry opens the player-protection page there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class GamingTimerBarTest {
    @Test
    fun timeSinceLoginTicksAndLimitsOpen() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        // The bar's limits entry, by the id the bar reads it with; the time played comes just before it.
        val limits = main.getString(2131886679)
        fun timePlayed() = StubbedApp.screenText(main).let { t -> t.take(maxOf(t.indexOf(limits), 0)).lastOrNull { !it.startsWith("[") } }
            ?.takeIf { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it) }
        assertTrue(StubbedApp.waitFor { timePlayed() != null })
        val first = timePlayed()!!
        assertTrue(first < "00:01:00")
        assertTrue(StubbedApp.waitFor { timePlayed().let { it != null && it > first } })
        StubbedApp.click(main, limits)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/account/playerprotectionpage#limits") == true } })
        assertEquals(null, StubbedApp.crash)
    }
}
