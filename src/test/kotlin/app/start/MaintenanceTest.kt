package app.start

import com.belmenix.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * While the server is in maintenance (every request answered 503 with a MaintenanceDto saying so),
 * the home screen shows the maintenance notice when it reloads, and so does a web page whose
 * request gets that answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MaintenanceTest {
    @Test
    fun maintenanceAnswerShowsTheMaintenanceScreen() {
        val screen = StubbedApp.startApp()
        val main = screen.get()
        val title = main.getString(R.string.server_maintenance_title)
        StubbedApp.server!!.setMaintenance(true)
        // Home reloads each time the user comes back to it.
        StubbedApp.leaveAndReturn(screen)
        assertTrue(StubbedApp.waitFor { title in StubbedApp.screenText(main) })
        StubbedApp.click(main, "Promotions")
        fun page() = StubbedApp.webViews(main).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/en/promotions-redirect") == true }
        assertTrue(StubbedApp.waitFor { page() != null && title !in StubbedApp.screenText(main) })
        val web = page()!!
        // The web view asks its client for the page, as it does for each request.
        shadowOf(web).webViewClient.shouldInterceptRequest(web, StubbedApp.getRequest(shadowOf(web).lastLoadedUrl))
        assertTrue(StubbedApp.waitFor { title in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
