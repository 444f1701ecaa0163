/*
 * Drives the stubbed app through Robolectric: it logs in, opens My bets, clicks the balance line
 * and checks the account transactions that open. The rows must show under their dates, and the
 * withdrawal note must appear once the list is scrolled down.
 */
package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The My bets tab's balance line opens the account transactions: the stub's rows by day and the withdrawal note. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTransactionsTest {
    @Test
    fun balanceOpensTransactions() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "My bets")
        // Only the ": 200.00 EUR" ending is matched, so any label before the colon passes.
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main).any { it.endsWith(": 200.00 EUR") } })
        StubbedApp.click(main, StubbedApp.screenText(main).first { it.endsWith(": 200.00 EUR") })
        assertTrue(StubbedApp.waitFor { "Deposit" in StubbedApp.screenText(main) })
        val text = StubbedApp.screenText(main)
        // The screen text is the failure message, so a miss shows what was drawn.
        assertTrue(text.toString(), text.containsAll(listOf("10.12.2026", "Single bet", "-10.00 EUR", "09.12.2026", "PayPal", "100.00 EUR")))
        // The note only becomes visible after scrolling down.
        StubbedApp.scrollDown(main)
        assertTrue(StubbedApp.waitFor { "Withdrawals are available 5 minutes after a deposit." in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
