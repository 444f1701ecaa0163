/*
 * Hosts the debug settings screen: the view model is resolved lazily through Koin, the locale
 * override is set when the activity is constructed, and onCreate turns on edge-to-edge drawing and
 * renders DebugSettingsContent inside ThemeScaffold.
 */
package com.belmenix.app.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.viewmodels.DebugSettingsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.models.interfaces.StringProvider
import compose.ThemeScaffold
import app.util.AppUtils
import androidx.activity.enableEdgeToEdge

class DebugSettingsActivity : ComponentActivity() {

    internal val viewModel: DebugSettingsViewModel by viewModel()
    private val sessionManager: StringProvider by inject()

    /**
     * Runs in the constructor, ahead of any resource access; applyOverrideConfiguration throws
     * once the activity's resources have been created.
     */
    init {
        // Pins the locale used for this activity's resources.
        applyOverrideConfiguration(
            Configuration().apply {
                setLocale(AppUtils.defaultLocale)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            ThemeScaffold {
                DebugSettingsContent()
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, before the base class's onResume, so the injected StringProvider
        // is given this activity each time it returns to the foreground.
        sessionManager.attachBaseContext(this)
        super.onResume()
    }
}
