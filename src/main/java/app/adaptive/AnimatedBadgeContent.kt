/*
 * Draws the count badge at the current bounce scale: the scale is read from the shared Animatable
 * during composition, so every animation frame redraws the badge with an equal X and Y scale.
 */
package app.adaptive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.text.nonScaled
import androidx.compose.ui.unit.sp

// Content of the notification badge's AnimatedVisibility
class NotificationBadgeAnimatedContent(
    private val animationScale: Animatable<Float, AnimationVector1D>,
    private val count: Int,
) {
    @Composable
    fun invoke(
        animVisibilityScope: AnimatedVisibilityScope
    ) {
        val scaleX = animationScale.value
        val scaleY = animationScale.value
        // At rest the scale is 1f, so a plain Modifier is used and no graphics layer is added.
        val badgeModifier = if (scaleX != 1f || scaleY != 1f) {
            Modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
        } else {
            Modifier
        }
        NotificationBadgeText(count, 12.sp.nonScaled(), badgeModifier)
    }
}
