package app.events.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * Starts this colour animation towards [color] in [scope] without waiting for it (see
 * [launchColorAnimation]); a later call on the same animation cancels the running one.
 */
fun Animatable<Color, AnimationVector4D>.launchPeriodicUpdate(scope: CoroutineScope, color: Color) =
    launchColorAnimation(this, scope, color)
