package app.start

import app.alleto.JalveDorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A live odd tapped on the Live tab opens its quick bet; the bet keyboard sets the stake and the
 * payout follows; the server refuses the bet after an odds change until the new odd is accepted,
 * then places it. Another live odd tapped twice leaves the bet slip again, on the server too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuickbetTest {
    @Test
    fun liveQuickbetIsStakedPlacedAndRemoved() {
        val main = StubbedApp.startApp().get()
        fun shows(text: String) = StubbedApp.waitFor { text in StubbedApp.screenText(main) }
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Live")
        assertTrue(shows("1. FC Köln"))
        val slip = GlobalContext.get().get<JalveDorManager>()

        // Köln to win at 2.90: the quick bet opens with the default stake and its payout.
        StubbedApp.click(main, "2.90")
        assertTrue(StubbedApp.waitFor { 97011 in slip.observeBetIds().value })
        assertTrue(shows("Match result: 1. FC Köln") && shows("5.00") && shows("14.50"))
        assertTrue(shows("Odds:") && shows("Stake:") && shows("Win after tax:"))
        StubbedApp.click(main, "5.00")
        StubbedApp.click(main, "100")
        assertTrue(shows("290.00 EUR"))
        StubbedApp.click(main, "OK")
        assertTrue(shows("100.00") && shows("290.00"))

        // The odd moves before the bet is placed: the server refuses it until the new odd is taken.
        StubbedApp.server!!.changeOdd(97011, 3.10)
        StubbedApp.click(main, "Place bet")
        assertTrue(shows("The odds have changed.") && shows("310.00"))
        StubbedApp.click(main, "Accept new odds")
        StubbedApp.click(main, "Place bet")
        assertTrue(shows("Your bet has been placed.") && shows("100.00 EUR"))
        StubbedApp.click(main, "OK")
        assertTrue(StubbedApp.waitFor { 97011 !in slip.observeBetIds().value })

        // Rune at 2.20, tapped twice: on the slip, then off it, also after the slip's reload.
        StubbedApp.click(main, "2.20")
        assertTrue(shows("Winner: Rune H.") && StubbedApp.waitFor { 97112 in slip.observeBetIds().value })
        StubbedApp.click(main, "2.20")
        assertTrue(StubbedApp.waitFor { "Winner: Rune H." !in StubbedApp.screenText(main) })
        StubbedApp.waitFor(5) { false }
        assertTrue(97112 !in slip.observeBetIds().value)
        assertEquals(null, StubbedApp.crash)
    }
}
