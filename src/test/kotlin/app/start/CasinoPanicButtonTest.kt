package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The casino's panic button: it asks with a countdown, which excludes the user from casino for 24
 * hours through the server; the session then says so and the button is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class CasinoPanicButtonTest {
    @Test
    fun countdownExcludesFromCasino() {
        val screen = StubbedApp.startApp()
        val main = screen.get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Casino")
        StubbedApp.click(main, "Play responsibly. Gambling can be addictive.")
        assertTrue(StubbedApp.waitFor { "Casino support is available around the clock." in StubbedApp.screenText(main) })
        // Nobody answers: the countdown runs out and confirms.
        assertTrue(StubbedApp.waitFor(40) { "Casino support is available around the clock." !in StubbedApp.screenText(main) })
        // Back in the app, the refreshed session carries the exclusion: still logged in (the casino
        // wallet shows), no panic button.
        StubbedApp.waitFor(2) { false } // the exclusion call goes out
        StubbedApp.leaveAndReturn(screen)
        assertTrue(StubbedApp.waitFor { "Play responsibly. Gambling can be addictive." !in StubbedApp.screenText(main) })
        assertTrue("50.00 EUR" in StubbedApp.screenText(main))
        assertEquals(null, StubbedApp.crash)
    }
}
