/*
 * Walks to the inbox one step after another, each relying on the screen the last one left: log in,
 * open the account menu, scroll to its rows, open Messages, then open a ticket and check the page
 * it loads.
 */
package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The account menu's Messages row opens the inbox with the stub's tickets; a ticket opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class InboxTest {
    @Test
    fun inboxListsAndOpensTickets() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Account")
        StubbedApp.scrollDown(main)
        // The row is matched by its full label, count in brackets included, so the label must read
        // exactly this.
        StubbedApp.click(main, "Messages (1)")
        assertTrue(StubbedApp.waitFor { "Deposit confirmed" in StubbedApp.screenText(main) })
        StubbedApp.click(main, "Your welcome bonus")
        // Only the end of the URL is checked, so the page passes under whatever host the web view
        // uses.
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/mailbox/ticket/11") == true } })
        assertEquals(null, StubbedApp.crash)
    }
}
