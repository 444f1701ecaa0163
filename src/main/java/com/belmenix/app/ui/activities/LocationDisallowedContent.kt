package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belmenix.app.R
import app.ui.components.HeaderComposables.LogoHeader

/**
 * Full-screen logo header whose only action, the close button, finishes the activity and every
 * activity below it in the task, as Back does.
 */
@Composable
internal fun LocationDisallowedActivity.LocationDisallowedContent(title: String) {
    LogoHeader(
        description = title,
        buttonText = stringResource(R.string.close),
        onButtonClick = { finishAffinity() },
        showButton = true,
        modifier = Modifier.fillMaxSize()
    )
}
