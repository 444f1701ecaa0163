package app.start

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
        fun webViews(v: View): List<WebView> =
            if (v is WebView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()
        fun page() = webViews(main.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.endsWith("/en/promotions-redirect") == true }
        assertTrue(StubbedApp.waitFor { page() != null && title !in StubbedApp.screenText(main) })
        val web = page()!!
        // The web view asks its client for the page, as it does for each request.
        shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(StubbedApp.waitFor { title in StubbedApp.screenText(main) })
        assertEquals(null, StubbedApp.crash)
    }
}
