/*
 * Renders LogoHeader inside ThemeScaffold with a Compose test rule, then checks the logo, the
 * message, that Close calls the given callback, and that a string resolves by its fixed numeric
 * id.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import compose.ThemeScaffold
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** The header alone: a plain Application hosts it, so that the app's own start stays out of this test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemedHeaderTest {
    /**
     * The rule holds the composition; setContent can be called only once per test.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun logoHeaderRendersInTheAppThemeWithItsPinnedResources() {
        // Only the close lambda sets this, so a true value after performClick shows the button
        // reached that callback.
        var closed = false
        rule.setContent {
            ThemeScaffold {
                HeaderComposables.LogoHeader(Modifier, "Not available here", "Close", { closed = true }, true)
            }
        }
        // the logo is drawable 2131231086, pinned in public.xml
        rule.onNodeWithContentDescription("Logo").assertIsDisplayed()
        rule.onNodeWithText("Not available here").assertIsDisplayed()
        rule.onNodeWithText("Close").performClick()
        assertTrue(closed)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The string is looked up by its raw id, so the test fails if the resource table maps that
        // id to another text.
        assertEquals("Enjoying the app?", context.getString(2131886347))
    }
}
