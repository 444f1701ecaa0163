package app.start

import android.content.Context
import app.models.interfaces.SettingsModel
import app.util.Tracker
import com.adjust.sdk.Adjust
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Consent withdrawn for the three trackers: at the next start the app keeps Crashlytics, Firebase
 * Analytics and Adjust from collecting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsConsentTest {
    @Test
    fun consentOffKeepsTheCollectorsOff() {
        StubbedApp.startApp()
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        val settings = GlobalContext.get().get<SettingsModel>()
        Tracker.entries.forEach { settings.setAllowed(it, false) }

        // The app starts again, as a new process does.
        StubbedApp.startAgain()
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // Firebase Analytics keeps its collection switch in its measurement preferences.
        val measurement = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE)
        assertTrue(StubbedApp.waitFor { !measurement.getBoolean("measurement_enabled", true) })
        assertTrue(StubbedApp.waitFor { !Adjust.isEnabled() })
        assertNull(StubbedApp.crash)
    }
}
