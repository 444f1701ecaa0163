/*
 * Packages a single 200 ms color tween as a suspend block taking a CoroutineScope, which the block
 * itself never uses.
 */
package app.events.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the given color animation to the target color.
 */
class ColorAnimationCoroutine(
    private val colorAnimation: Animatable<Color, AnimationVector4D>,
    private val colorValue: Color
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the tween ends; a later animateTo on this Animatable cancels it.
        colorAnimation.animateTo(colorValue, tween(200))
    }
}
