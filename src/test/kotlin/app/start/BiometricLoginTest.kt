package app.start

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import com.belmenix.app.ui.activities.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Biometric log-in on a device whose biometrics are available (Robolectric's biometric manager says
 * so; its prompt is answered through ShadowBiometricPrompt): the form's biometric switch turns on only
 * once the prompt succeeds; logged in with it and "stay logged in", the next start asks for the prompt
 * and then logs in with the stored credentials, without typing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubbedApp::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class BiometricLoginTest {
    @Test
    fun switchTurnsOnAfterThePromptAndTheNextStartLogsInAfterIt() {
        val screen = StubbedApp.startApp()
        val main = screen.get()
        StubbedApp.click(main, "Log in")
        for (attempt in 1..5) {
            StubbedApp.type(main, 0, "demo")
            StubbedApp.type(main, 1, "demo1234")
            if (StubbedApp.waitFor(1) { false } || "demo" in StubbedApp.screenText(main)) break
        }
        StubbedApp.clickBeside(main, main.getString(2131886445))
        val biometric = main.getString(2131886436)
        // A cancelled prompt leaves the switch off.
        StubbedApp.clickBeside(main, biometric)
        assertTrue(StubbedApp.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
        assertFalse(StubbedApp.checkedBeside(main, biometric))
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        StubbedApp.waitFor(1) { false }
        assertFalse(StubbedApp.checkedBeside(main, biometric))
        StubbedApp.clickBeside(main, biometric)
        assertTrue(StubbedApp.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(StubbedApp.waitFor { StubbedApp.checkedBeside(main, biometric) })
        StubbedApp.click(main, "Log in")
        assertTrue(StubbedApp.waitFor { "200.00 EUR" in StubbedApp.screenText(main) })

        // The app starts again as a new process does; the splash waits for the prompt.
        screen.pause().stop().destroy()
        stopKoin()
        reflector(StubbedApp.AppReflector::class.java, RuntimeEnvironment.getApplication()).onCreate()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        assertTrue(StubbedApp.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
        assertNull(shadowOf(splash.get().application).peekNextStartedActivity())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        var next: Activity? = null
        assertTrue(StubbedApp.waitFor { next = StubbedApp.follow(splash.get())?.get(); next != null })
        assertTrue(StubbedApp.waitFor { "200.00 EUR" in StubbedApp.screenText(next!!) })
        assertNull(StubbedApp.crash)
    }
}
