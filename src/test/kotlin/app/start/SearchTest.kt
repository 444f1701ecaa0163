package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Sports toolbar's search button opens search: its field asks the stub's search; a text with
 * no hits says so, a short one shows the prompt again, and a hit opens the event's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchTest {
    @Test
    fun searchFindsAndOpensEvents() {
        val main = StubbedApp.startApp().get()
        StubbedApp.click(main, "Sports")
        StubbedApp.click(main, "Search")
        assertTrue(StubbedApp.waitFor { "Type a team, league or sport to search." in StubbedApp.screenText(main) })
        StubbedApp.type(main, 0, "zzzz")
        assertTrue(StubbedApp.waitFor { "No results" in StubbedApp.screenText(main) })
        StubbedApp.type(main, 0, "ar")
        assertTrue(StubbedApp.waitFor { "Type a team, league or sport to search." in StubbedApp.screenText(main) })
        StubbedApp.type(main, 0, "arsenal")
        StubbedApp.click(main, "Arsenal - Chelsea")
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/en/bettingoffer/eventoffer/1003") == true } })
        assertEquals(null, StubbedApp.crash)
    }
}
