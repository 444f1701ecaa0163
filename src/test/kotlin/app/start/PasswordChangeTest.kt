package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The account menu's Change password row opens the change-password screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PasswordChangeTest {
    @Test
    fun accountMenuOpensPasswordChange() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Account")
        StubbedApp.scrollDown(main)
        StubbedApp.click(main, "Change password")
        assertTrue(StubbedApp.waitFor { "Confirm" in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
