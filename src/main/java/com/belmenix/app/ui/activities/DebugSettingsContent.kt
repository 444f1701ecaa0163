package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.debug.DebugScreen
import app.util.JsonUtils2

/**
 * Collection pauses while the lifecycle is below STARTED. Back finishes the activity; a restart
 * effect restarts the app.
 */
@Composable
internal fun DebugSettingsActivity.DebugSettingsContent() {
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    DebugScreen(
        state = viewState,
        onViewEvent = viewModel::onViewEvent,
        modifier = Modifier.fillMaxSize(),
        onNavigateBack = { finish() },
        restartApp = { JsonUtils2.restartApp(this) },
    )
}
