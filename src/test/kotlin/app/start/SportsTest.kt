package app.start

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home feed's top-leagues and country links show their leagues' events; the Sports tab shows
 * today's games, a sport's league categories and a league's events with their odds; a searched
 * league opens its own screen; an event row opens the event's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SportsTest {
    @Test
    fun sportsLeaguesAndEvents() {
        val main = StubbedApp.startApp().get()
        fun shows(vararg texts: String) = StubbedApp.waitFor { StubbedApp.screenText(main).containsAll(texts.toList()) }
        fun back() { (main as ComponentActivity).onBackPressedDispatcher.onBackPressed(); StubbedApp.waitFor(1) { false } }
        StubbedApp.click(main, "Top football")
        assertTrue(shows("Top football", "Match result", "FC Bayern München", "1.65"))
        back()
        StubbedApp.click(main, "By country")
        assertTrue(shows("By country", "Football (5)", "Bundesliga", "RB Leipzig", "2.05"))
        back()
        StubbedApp.click(main, "Sports")
        assertTrue(shows("Football (5)", "FC Bayern München", "4.75"))
        StubbedApp.click(main, "Search")
        StubbedApp.type(main, 0, "Bundes")
        StubbedApp.click(main, "Bundesliga")
        assertTrue(shows("Football - Bundesliga", "RB Leipzig", "3.30"))
        back()
        StubbedApp.click(main, "Football")
        StubbedApp.click(main, "Germany")
        StubbedApp.click(main, "Bundesliga")
        assertTrue(shows("Germany", "Bundesliga", "VfB Stuttgart", "3.60"))
        StubbedApp.click(main, "RB Leipzig")
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/en/bettingoffer/eventoffer/1002") == true } })
        assertEquals(null, StubbedApp.crash)
    }
}
