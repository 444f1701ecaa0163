package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A user whose country has regions (the stub's max.muster, Sweden) picks another region than the
 * one the post code suggests in Personal data; the saved profile holds the picked region's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserDataRegionTest {
    @Test
    fun personalDataSavesThePickedRegion() {
        val main = StubbedApp.startApp().get()
        StubbedApp.click(main, "Log in")
        StubbedApp.type(main, 0, "max.muster")
        StubbedApp.type(main, 1, "Test1234!")
        StubbedApp.click(main, "Log in")
        assertTrue(StubbedApp.waitFor { "3.50 SEK" in StubbedApp.screenText(main) })
        StubbedApp.click(main, "Account")
        StubbedApp.scrollDown(main)
        StubbedApp.click(main, "Personal data")
        assertTrue(StubbedApp.waitFor { "max@stub.example" in StubbedApp.screenText(main) })
        StubbedApp.openDropdown(main, "Region")
        StubbedApp.click(main, "Skåne")
        StubbedApp.click(main, "Save")
        assertTrue(StubbedApp.waitFor { "Your profile was saved." in StubbedApp.screenText(main) })
        assertEquals(2, StubbedApp.server!!.profile("max.muster").path("regionId").asInt())
        assertEquals(null, StubbedApp.crash)
    }
}
