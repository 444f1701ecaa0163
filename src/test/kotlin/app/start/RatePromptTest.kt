package app.start

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.models.interfaces.SettingsModel
import com.belmenix.app.entities.domain.base.DistributionPlatform
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A sideloaded build asks for a rating on the 7th launch (BelmenixApp's configured count), not on
 * the 6th; each return to the app is a launch, counted in the prompt's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatePromptTest {
    @Test
    fun ratePromptShowsOnTheConfiguredLaunch() {
        val main = StubbedApp.startApp()
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<SettingsModel>().distributionPlatform = DistributionPlatform.Sideloaded
        val counts = app.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE)
        counts.edit().putInt("rta_launch_times", 5).commit()

        leaveAndReturn(main)
        assertTrue(StubbedApp.waitFor { counts.getInt("rta_launch_times", 0) == 6 })
        StubbedApp.waitFor(2) { false }
        assertNull(ShadowDialog.getLatestDialog())

        leaveAndReturn(main)
        assertTrue(StubbedApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
        assertEquals(app.getString(2131886347), title?.text.toString())
        assertNull(StubbedApp.crash)
    }

    /** The user leaves the app and comes back: the activity is stopped and restarted. */
    private fun leaveAndReturn(screen: ActivityController<out Activity>) {
        screen.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.restart().resume()
    }
}
