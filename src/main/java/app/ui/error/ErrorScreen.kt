/*
 * Renders an error state chosen by a UiError value. UiErrorContent switches on the sealed type: a
 * Generic error becomes a centered column with a title, a description and an optional tappable
 * button, and ServerMaintenance becomes a full-size image with SectionRenderer drawn over it. The
 * button callback passes the originating Generic instance back to the caller.
 */
package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.belmenix.app.R
import app.lifecycle.AppColors
import compose.LocalAppDimens

@Composable
fun GenericErrorContent(
    modifier: Modifier,
    error: UiError.Generic,
    onButtonClick: () -> Unit,
    enabled: Boolean
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // with(error) exposes the Generic fields by bare name; they default to empty strings and
        // false, so a default Generic shows blank texts and no button.
        with(error) {
            Text(
                text = title,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingExtraLarge))
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.spacingMedium),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // The spacer sits inside this branch so no extra gap is left below the description
            // when there is no button.
            if (hasButton) {
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingExtraLarge))
                // Modifier order matters here: the rounded background is drawn first, and padding
                // follows clickable, so the padded pill is the touch target; with enabled false
                // the row still draws but ignores taps.
                Row(
                    modifier = Modifier
                        .background(
                            color = AppColors.buttonBackground,
                            shape = RoundedCornerShape(LocalAppDimens.current.cornerRadius)
                        )
                        .clickable(enabled = enabled, onClick = onButtonClick)
                        .padding(
                            horizontal = LocalAppDimens.current.spacingLarge,
                            vertical = LocalAppDimens.current.spacingSmall
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        LocalAppDimens.current.spacingSmall,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = buttonActionTitle,
                        color = AppColors.textPrimary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

@Composable
fun UiErrorContent(
    modifier: Modifier,
    uiError: UiError,
    onButtonClick: (UiError.Generic) -> Unit,
    enabled: Boolean = true
) {


    // Both branches fill this box, so the caller's modifier sets the area the error covers.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        when (uiError) {
            is UiError.Generic -> {
                // Wrapping the callback keeps GenericErrorContent free of UiError types while the
                // caller still receives the exact Generic instance, for example to read its
                // actionEvent.
                GenericErrorContent(modifier = Modifier.fillMaxSize(), error = uiError, onButtonClick = {
                    onButtonClick(uiError)
                }, enabled = enabled)
            }
            // UiError is sealed, so this when must cover every subtype and a new subtype will not
            // compile until it gets a branch here.
            UiError.ServerMaintenance -> {
                ServerMaintenanceContent(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun ServerMaintenanceContent(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // FillHeight scales the image to the box height and keeps its aspect ratio, so the sides
        // may be cropped or left empty; a null description marks it as decorative.
        Image(
            painter = painterResource(R.drawable.server_maintenance),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )

        // Content inside SectionRenderer that reads LocalContentColor gets the on-image color
        // instead of the theme default.
        CompositionLocalProvider(
            LocalContentColor provides AppColors.contentOnImage
        ) {
            SectionRenderer()
        }
    }
}
