/*
 * Starts the main screen, waits for home content so it is running, then delivers one intent
 * carrying both a deep link and an extra to that same activity and waits for the effect of each.
 */
package app.start

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** An intent that reaches the running main screen: its deep link opens the Live tab, its auto-logout message shows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainIntentTest {
    @Test
    fun newIntentOpensItsDeepLinkAndShowsTheAutoLogoutMessage() {
        // The controller is kept rather than the activity, since the new intent is delivered
        // through it.
        val main = StubbedApp.startApp()
        // Waiting for home content first means the Live content checked later can only come from
        // the intent.
        assertTrue(StubbedApp.waitFor { StubbedApp.screenText(main.get()).any { "Der Klassiker" in it } })
        // Robolectric's newIntent hands the intent to the existing activity's onNewIntent instead
        // of starting another one, so link and message both reach the running screen.
        main.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("belmenix://live"))
                .putExtra("EXTRA_COMING_FROM_AUTO_LOGOUT_MESSAGE", "You were logged out after 30 minutes."),
        )
        assertTrue(StubbedApp.waitFor { "You were logged out after 30 minutes." in StubbedApp.screenText(main.get()) })
        assertTrue(StubbedApp.waitFor { "1. FC Köln" in StubbedApp.screenText(main.get()) })
        assertEquals(null, StubbedApp.crash)
    }
}
