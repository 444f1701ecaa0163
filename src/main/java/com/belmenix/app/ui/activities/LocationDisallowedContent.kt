package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belmenix.app.R
import header.LogoHeader

/**
 * Full-screen logo header whose only action, the close button, finishes the activity.
 */
@Composable
internal fun LocationDisallowedActivity.LocationDisallowedContent(title: String) {
    LogoHeader(
        logoTitle = title,
        iconContentDescription = stringResource(R.string.close),
        onCloseClick = { finish() },
        useLargeLogo = true,
        modifier = Modifier.fillMaxSize()
    )
}
