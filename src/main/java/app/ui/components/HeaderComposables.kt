/*
 * Draws a header column: the logo image, a centered description, and optionally a button that
 * calls onButtonClick. Spacing and padding come from LocalAppDimens and colors from AppColors,
 * read at composition time.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import compose.LocalAppDimens
import app.adaptive.styledButton
import app.lifecycle.AppColors

public object HeaderComposables {
    @JvmStatic
    @Composable
    public fun LogoHeader(
        modifier: Modifier,
        description: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        showButton: Boolean,
    ) {
        val localDimens = LocalAppDimens
        Column(
            modifier = modifier
                .background(AppColors.headerBackground, RectangleShape)
                .windowInsetsPadding(WindowInsets.safeDrawing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val emptyModifier = Modifier
            // The logo gets no size modifier, so it takes its painter's intrinsic size.
            Image(painterResource(2131231086), "Logo", emptyModifier)
            Spacer(emptyModifier.height(localDimens.current.verticalSpacing))
            Text(
                description,
                emptyModifier
                    .fillMaxWidth()
                    .padding(horizontal = localDimens.current.horizontalPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
            // The spacer sits inside this check, so a hidden button leaves no gap below the text.
            if (showButton) {
                Spacer(emptyModifier.height(localDimens.current.verticalSpacing))
                styledButton(
                    modifier = emptyModifier,
                    onClick = onButtonClick,
                    backgroundColor = AppColors.buttonBackground,
                    contentColor = AppColors.buttonContent,
                    content = { Text(buttonText) },
                )
            }
        }
    }
}
