package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Live tab shows the stub's live events grouped by sport and league, subscribes to their live
 * updates on the stub's SignalR hub, and shows an odd, a new main market and an event of a new sport that the hub pushes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveUpdatesTest {
    @Test
    fun liveListShowsPushedOdds() {
        val main = StubbedApp.startApp().get()
        StubbedApp.click(main, "Live")
        val football = listOf("Football", "Bundesliga", "1. FC Köln", "Premier League", "Everton", "2.90")
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main).containsAll(football) })
        // The hub pushes the change to the apps subscribed to its event: the Live tab, once it has subscribed.
        assertTrue(StubbedApp.waitFor { StubbedApp.server!!.pushOdd(97011, 3.15); "3.15" in StubbedApp.screenText(main) })
        // A live event gets a new main market: the hub pushes addMarket (outcome type id 1, not the event's id) and the list shows it.
        StubbedApp.server!!.pushMarket(7002, 6012, "Match result", 1, 4.85, 3.60, 1.70)
        assertTrue(StubbedApp.waitFor { "4.85" in StubbedApp.screenText(main) })
        StubbedApp.scrollDown(main, 300f)
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main).containsAll(listOf("Tennis", "Zverev A.")) })
        // An event of a sport not listed yet goes live: the hub pushes it and the list shows its sport.
        StubbedApp.server!!.pushEvent(3001)
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main).containsAll(listOf("Basketball", "Boston Celtics")) })
        assertEquals(null, StubbedApp.crash)
    }
}
