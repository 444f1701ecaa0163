package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The account menu's Change password row opens the change-password screen; the server refuses a wrong
 * current password (shown at its field) and takes the right one, and the field's error goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PasswordChangeTest {
    @Test
    fun accountMenuChangesThePassword() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Account")
        StubbedApp.scrollDown(main)
        StubbedApp.click(main, "Change password")
        assertTrue(StubbedApp.waitFor { "Confirm" in StubbedApp.screenText(main) })
        // Fields: date of birth, current, new and repeated password.
        StubbedApp.type(main, 1, "wrong1234")
        StubbedApp.type(main, 2, "newpass123")
        StubbedApp.type(main, 3, "newpass123")
        StubbedApp.click(main, "Confirm")
        assertTrue(StubbedApp.waitFor { "The current password is wrong." in StubbedApp.screenText(main) })
        StubbedApp.type(main, 1, "demo1234")
        StubbedApp.click(main, "Confirm")
        assertTrue(StubbedApp.waitFor { "Your password was changed." in StubbedApp.screenText(main) })
        assertTrue("The current password is wrong." !in StubbedApp.screenText(main))
        assertEquals(null, StubbedApp.crash)
    }
}
