package app.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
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
 * Home shows each section from the stub's data (home.json, footer.json, live.json); a hot bet's
 * odds go into the bet slip, and with the slip full (the config's maxBetCount) another one shows the limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {
    @Test
    fun homeShowsTheStubsSectionsAndTakesAHotBet() {
        val main = StubbedApp.startApp { (it["features"] as ObjectNode).put("maxBetCount", 1) }.get()
        // Hero banner, top links, odds boosts and the live events.
        for (text in listOf("Welcome bonus", "Top football", "Bayern boost", "Der Klassiker")) {
            assertTrue(text, StubbedApp.waitFor { StubbedApp.screenText(main).any { text in it } })
        }
        StubbedApp.scrollDown(main, 600f)
        assertTrue(StubbedApp.waitFor { "Hot bets" in StubbedApp.screenText(main) && "Alcaraz C. - Sinner J." in StubbedApp.screenText(main) })
        StubbedApp.click(main, "1.85")
        val slip = GlobalContext.get().get<JalveDorManager>()
        assertTrue(StubbedApp.waitFor { 91011 in slip.observeBetIds().value })
        StubbedApp.click(main, "1.65")
        assertTrue(StubbedApp.waitFor { "The bet could not be added: the betting slip is full (maximum: 1)." in StubbedApp.screenText(main) })
        // The footer's trust items and disclaimers are HTML in text views.
        StubbedApp.scrollDown(main)
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(StubbedApp.waitFor { texts(main.window.decorView).any { "Gambling can be addictive" in it } })
        assertEquals(null, StubbedApp.crash)
    }
}
