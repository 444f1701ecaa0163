/*
 * Shows an English-only screen saying that the current location is not allowed, with the reason
 * read from a navigation param in the launch intent. Back ends the task's activities instead of
 * returning to an earlier screen. onCreate renders LocationDisallowedContent inside ThemeScaffold.
 */
package com.belmenix.app.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import com.belmenix.app.entities.domain.base.optionalNavParam
import kotlinx.parcelize.Parcelize
import compose.ThemeScaffold
import java.util.Locale
import androidx.activity.enableEdgeToEdge

class LocationDisallowedActivity : ComponentActivity() {

    init {
        // Pins the locale used for this activity's resources.
        applyOverrideConfiguration(
            Configuration().apply {
                setLocale(Locale.ENGLISH)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Closes this activity and every activity below it in the same task, so back
                    // never returns to an earlier screen.
                    finishAffinity()
                }
            },
        )

        enableEdgeToEdge()

        // If the param is absent, error throws IllegalStateException, and the screen falls back to
        // an empty reason rather than failing to open.
        val locationDisallowedParams = try {
            intent.optionalNavParam(LocationDisallowedParams::class.java)
                ?: error("This intent must contain navigation param.")
        } catch (e: IllegalStateException) {
            LocationDisallowedParams("")
        }

        setContent {
            ThemeScaffold {
                LocationDisallowedContent(locationDisallowedParams.disallowedReason)
            }
        }
    }

    /**
     * Parcelable so the reason can be carried in the intent and read back by optionalNavParam.
     */
    @Parcelize
    data class LocationDisallowedParams(
        val disallowedReason: String
    ) : Parcelable
}
