/*
 * Checks that the main screen's tabs and the log-in screen report to analytics, by swapping
 * FirebaseAnalytics.logEvent for a shadow that records each event as text in a shared list. The
 * test clicks through the tabs with StubbedApp and polls that list until each expected pair of
 * names appears.
 */
package app.start

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Each screen shown reports itself to analytics: a bottom-bar tab logs its bottom_* event, and
 * every tracked screen logs screen_visit with its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class, ScreenTrackingTest.Events::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreenTrackingTest {
    @Test
    fun tabsLogTheirSelectionAndVisit() {
        val main = StubbedApp.startApp().get()
        // Home is the start tab, so its events must appear without any click.
        assertTrue(StubbedApp.waitFor { "bottom_home" in Events.names && "screen_visit home" in Events.names })
        StubbedApp.click(main, "Sports")
        assertTrue(StubbedApp.waitFor { "bottom_bets" in Events.names && "screen_visit sports" in Events.names })
        StubbedApp.click(main, "Casino")
        assertTrue(StubbedApp.waitFor { "bottom_casino" in Events.names && "screen_visit casino" in Events.names })
        StubbedApp.click(main, "Promotions")
        assertTrue(StubbedApp.waitFor { "screen_visit promotions" in Events.names })
        StubbedApp.click(main, "Log in")
        assertTrue(StubbedApp.waitFor { "screen_visit login" in Events.names })
        assertNull(StubbedApp.crash)
    }

    /** Firebase Analytics, keeping the events logged: the name, and a screen_visit's screen name after it. */
    @Implements(FirebaseAnalytics::class)
    class Events {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // A screen_visit with screen_name "home" is stored as "screen_visit home"; an event
            // without screen_name, or without params, keeps only its name.
            names += listOfNotNull(name, params?.getString("screen_name")).joinToString(" ")
        }

        companion object {
            /**
             * Shared by every shadow instance and read by the test's polling, so it is
             * synchronized against logging from other threads.
             */
            val names: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        }
    }
}
