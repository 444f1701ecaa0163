package app.events.ui

import androidx.compose.animation.core.AnimationConstants
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Duration of an event row's size animation (e.g. when its quickbet panel opens): Compose's
 * default animation duration.
 */
val ItemAnimationDuration: Duration = AnimationConstants.DefaultDurationMillis.milliseconds
