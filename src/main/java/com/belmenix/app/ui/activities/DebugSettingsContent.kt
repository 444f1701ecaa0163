package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belmenix.app.R
import debug.DebugScreen

/**
 * Collection pauses while the lifecycle is below STARTED. Both formatters ignore their input and
 * return fixed strings.
 */
@Composable
internal fun DebugSettingsActivity.DebugSettingsContent() {
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    DebugScreen(
        state = viewState,
        onOpenUrl = { candidateUrl -> tryOpenUrl(candidateUrl) },
        modifier = Modifier.fillMaxSize(),
        formatExpiry = { getString(R.string.cache_expiration_expired) },
        formatValidUntil = { getString(R.string.cache_expiration_valid_until) }
    )
}
