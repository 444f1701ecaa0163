/*
 * Shows a screen, always in English, reporting that one language is unavailable in place of
 * another. The two language names come from a navigation param in the launch intent. onCreate
 * registers the back handler, fills the language names into a string resource to build the title,
 * and renders LanguageNotAvailableContent inside ThemeScaffold.
 */
package com.belmenix.app.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import com.belmenix.app.R
import com.belmenix.app.entities.domain.base.optionalNavParam
import kotlinx.parcelize.Parcelize
import compose.ThemeScaffold
import java.util.Locale
import androidx.activity.enableEdgeToEdge

class LanguageNotAvailableActivity : ComponentActivity() {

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
                    // Back never returns to the previous screen; it closes this activity and every
                    // activity below it in the same task.
                    finishAffinity()
                }
            },
        )
        enableEdgeToEdge()

        // A missing param makes error throw IllegalStateException. The catch turns that into empty
        // names, so the screen still opens, with blanks in the title.
        val languageNotAvailableParams = try {
            intent.optionalNavParam(LanguageNotAvailableParams::class.java)
                ?: error("This intent must contain navigation param.")
        } catch (e: IllegalStateException) {
            LanguageNotAvailableParams("", "")
        }

        val titleFormat = getString(R.string.language_not_available_info)
        // The format arguments go in the order oldLanguage, newLanguage, which is the reverse of
        // the declaration order. For example, params ("de", "en") format as "en", then "de".
        val title = String.format(
            titleFormat,
            languageNotAvailableParams.oldLanguage,
            languageNotAvailableParams.newLanguage
        )

        setContent {
            ThemeScaffold {
                LanguageNotAvailableContent(title)
            }
        }
    }

    /**
     * Parcelable so it can travel inside the intent; optionalNavParam reads it back by this class.
     */
    @Parcelize
    data class LanguageNotAvailableParams(
        val newLanguage: String,
        val oldLanguage: String
    ) : Parcelable
}
