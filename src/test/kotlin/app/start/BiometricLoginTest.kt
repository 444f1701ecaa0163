package app.start

import android.app.Activity
import android.hardware.biometrics.BiometricPrompt
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBiometricPrompt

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
        val biometric = main.getString(2131886436)
        StubbedApp.logIn(main) { form ->
            StubbedApp.clickBeside(form, form.getString(2131886445))
            // A cancelled prompt leaves the switch off.
            StubbedApp.clickBeside(form, biometric)
            assertTrue(StubbedApp.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
            assertFalse(StubbedApp.checkedBeside(form, biometric))
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
            StubbedApp.waitFor(1) { false }
            assertFalse(StubbedApp.checkedBeside(form, biometric))
            StubbedApp.clickBeside(form, biometric)
            assertTrue(StubbedApp.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertTrue(StubbedApp.waitFor { StubbedApp.checkedBeside(form, biometric) })
        }

        // The app starts again as a new process does; the splash waits for the prompt.
        screen.pause().stop().destroy()
        StubbedApp.startAgain()
        val splash = StubbedApp.launch()
        assertTrue(StubbedApp.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
        assertNull(shadowOf(splash.get().application).peekNextStartedActivity())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        var next: Activity? = null
        assertTrue(StubbedApp.waitFor { next = StubbedApp.follow(splash.get())?.get(); next != null })
        assertTrue(StubbedApp.waitFor { "200.00 EUR" in StubbedApp.screenText(next!!) })
        assertNull(StubbedApp.crash)
    }
}
