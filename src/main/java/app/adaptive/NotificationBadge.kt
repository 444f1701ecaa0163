/*
 * Shows a circular count badge that scales in when the count becomes positive, scales out when it
 * drops to zero or below, and bounces each time the count changes. The bounce lives in one
 * remembered Animatable: AnimatedNotificationBadge drives it, and NotificationBadgeAnimatedContent
 * reads it to scale NotificationBadgeText.
 */
package app.adaptive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import format.NumberFormatSpec
import format.formatInteger
import app.lifecycle.AppColors
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.LinearEasing

@Composable
fun AnimatedNotificationBadge(
    count: Int,
    modifier: Modifier,
) {
    // Remembered so the scale survives recomposition; it starts at 1f, the resting size.
    val animationScale = remember { Animatable(1f) }

    // Bounce animation whenever the count changes
    LaunchedEffect(count) {
        // The effect restarts on each new count, cancelling any bounce in flight, and also runs on
        // first composition: it goes from 1f to 1.2f over 250 ms, then back over 250 ms, 500 ms in
        // all.
        animationScale.animateTo(1.2f, animationSpec = tween(250, easing = LinearEasing))
        animationScale.animateTo(1f, animationSpec = tween(250, easing = LinearEasing))
    }

    AnimatedVisibility(
        visible = count > 0,
        modifier = modifier,
        enter = scaleIn(),
        exit = scaleOut(animationSpec = spring(stiffness = Spring.StiffnessMediumLow)),
        content = { NotificationBadgeAnimatedContent(animationScale, count).invoke(this) },
    )
}

@Composable
fun NotificationBadgeText(
    count: Int,
    fontSize: TextUnit,
    modifier: Modifier,
) {
    // The caller's modifier comes before the background, so a scale from the caller's graphics
    // layer also scales the circle.
    Box(
        modifier = modifier.background(AppColors.badgeBackground, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Counts of 100 or more show an ellipsis instead of digits: 99 is formatted, 100 shows the
        // ellipsis.
        val text = if (count >= 100)
            "…"
        else
            formatInteger(count, NumberFormatSpec.Integer)

        Text(
            text = text,
            color = AppColors.badgeText,
            fontSize = fontSize,
            style = MaterialTheme.typography.bodySmall.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}
