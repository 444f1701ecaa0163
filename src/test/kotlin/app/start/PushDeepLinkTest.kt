package app.start

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.belmenix.app.ui.activities.DeeplinkEntryActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * On a device with Play services the app asks for the notification permission at start, and a
 * Braze push that arrives through Firebase messaging and is tapped opens its deep link's screen
 * through DeeplinkEntryActivity on the running main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class, PushDeepLinkTest.PlayServices::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushDeepLinkTest {
    @Test
    fun tappedPushOpensItsDeepLink() {
        val main = StubbedApp.startApp().get()
        assertTrue(StubbedApp.waitFor {
            shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList() == listOf(Manifest.permission.POST_NOTIFICATIONS)
        })

        val app = RuntimeEnvironment.getApplication()
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("_ab" to "true", "t" to "Casino", "a" to "Play now", "uri" to "belmenix://casino"))
            .build()
        assertTrue(BrazeFirebaseMessagingService.handleBrazeRemoteMessage(app, push))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(StubbedApp.waitFor { notifications.allNotifications.isNotEmpty() })

        // The user taps the notification.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup()
        var entry: Activity? = null
        assertTrue(StubbedApp.waitFor { entry = StubbedApp.follow(trampoline.get())?.get(); entry != null })
        assertEquals(DeeplinkEntryActivity::class.java, entry!!.javaClass)
        var shown: Activity? = null
        assertTrue(StubbedApp.waitFor { shown = StubbedApp.follow(entry!!)?.get(); shown != null })
        // The running main screen takes the link (it is single-task) and opens the casino page.
        assertSame(main, shown)
        assertTrue(StubbedApp.waitFor { StubbedApp.webPages(main).any { it?.endsWith("/en/slots") == true } })
        assertNull(StubbedApp.crash)
    }

    /** The device has Google Play services. */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = 0
    }
}
