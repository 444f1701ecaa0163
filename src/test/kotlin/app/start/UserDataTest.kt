/*
 * Drives the whole app under Robolectric, with StubbedApp as shadow, from log-in to a confirmed
 * mobile number change on the Personal data screen. Each step waits with waitFor for a condition
 * on the screen text, and the test ends by asserting that no crash was recorded.
 */
package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The account menu's Personal data row shows the user's data from the server; a changed mobile
 * number is saved and then confirmed with the SMS code (a wrong code is refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserDataTest {
    @Test
    fun personalDataSavesANewMobileNumberAfterTheSmsCode() {
        val main = StubbedApp.startApp().get()
        StubbedApp.logIn(main)
        StubbedApp.click(main, "Account")
        StubbedApp.scrollDown(main)
        StubbedApp.click(main, "Personal data")
        assertTrue(StubbedApp.waitFor { "demo@stub.example" in StubbedApp.screenText(main) && "Teststraße 1" in StubbedApp.screenText(main) })
        assertTrue("Title" in StubbedApp.screenText(main) && "Country" in StubbedApp.screenText(main))
        // The number goes into the fifth input field; a number other than the stored one makes the
        // stub server keep a pending code and ask for it.
        StubbedApp.type(main, 4, "1709999999")
        StubbedApp.click(main, "Save")
        assertTrue(StubbedApp.waitFor { "We sent a code to your mobile number." in StubbedApp.screenText(main) })
        // 000000 does not match the pending code 123456, so the server answers with an error on
        // the smsCode field.
        StubbedApp.type(main, 0, "000000")
        StubbedApp.click(main, "Confirm")
        assertTrue(StubbedApp.waitFor { "The code is wrong." in StubbedApp.screenText(main) })
        StubbedApp.type(main, 0, "123456")
        StubbedApp.click(main, "Confirm")
        // The prompt must be gone as well, because the server removes the pending code only when
        // the code matches.
        assertTrue(StubbedApp.waitFor { "1709999999" in StubbedApp.screenText(main) && "SMS code" !in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
