/*
 * Drives the colour flash of a bet box when its odd changes. A locked box, or one with a null
 * change, is eased back to its resting colours. A change under two seconds old starts a highlight
 * phase run through the caller's scope, which reverts the backgrounds after two seconds and the
 * accents after two more. A change older than that leaves the colours as they are. The caller owns
 * all six Animatables and supplies the resting colour of each, and the up and down accents rest at
 * backgroundColor.
 */
package app.events.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.UpOrDown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

suspend fun EventBetBoxAnimation(
    data: EventBetInfoData,
    down: UpOrDown?,
    background: Animatable<Color, AnimationVector4D>,
    backgroundColor: Color,
    skewBackground: Animatable<Color, AnimationVector4D>,
    skewBackgroundColor: Color,
    oddBackground: Animatable<Color, AnimationVector4D>,
    oddBackgroundColor: Color,
    skewOddBackground: Animatable<Color, AnimationVector4D>,
    skewOddBackgroundColor: Color,
    upAccent: Animatable<Color, AnimationVector4D>,
    downAccent: Animatable<Color, AnimationVector4D>,
    scope: CoroutineScope
) {
    // Each animateTo suspends until it ends, so these six animations run one after another and the
    // function returns only when all are done.
    if (data.isLocked || down == null) {
        background.animateTo(backgroundColor)
        skewBackground.animateTo(skewBackgroundColor)
        oddBackground.animateTo(oddBackgroundColor)
        skewOddBackground.animateTo(skewOddBackgroundColor)
        upAccent.animateTo(backgroundColor)
        downAccent.animateTo(backgroundColor)
    } else {
        // Taking the absolute value makes a timestamp that lies ahead of now count the same as one
        // behind it, so -0.5s becomes 0.5s.
        val timePassedSinceDownUpdate = down.timeStamp.elapsedNow()
            .let { if (it < Duration.ZERO) -it else it }

        // For example, a change 1.5s old runs the flash below, while a change 3s old skips it.
        if (timePassedSinceDownUpdate < 2.seconds) {
            // When isFreeBet or isInJalvedor is set the box does not flash, and each target falls
            // back to its resting colour.
            val bgNormalColor = if (!data.isFreeBet && !data.isInJalvedor) {
                if (down.up) AppColors.oddUpBackground else AppColors.oddDownBackground
            } else backgroundColor
            val skewBgNormalColor = if (!data.isFreeBet && !data.isInJalvedor) {
                if (down.up) AppColors.oddUpSkewBackground else AppColors.oddDownSkewBackground
            } else skewBackgroundColor

            val oddBgNormalColor = if (!data.isFreeBet && !data.isInJalvedor) {
                if (down.up) AppColors.oddUpHighlight else AppColors.oddDownHighlight
            } else oddBackgroundColor
            val skewOddBgNormalColor = if (!data.isFreeBet && !data.isInJalvedor) {
                if (down.up) AppColors.oddUpHighlight else AppColors.oddDownHighlight
            } else skewOddBackgroundColor

            background.launchPeriodicUpdate(scope, bgNormalColor)
            skewBackground.launchPeriodicUpdate(scope, skewBgNormalColor)
            oddBackground.launchPeriodicUpdate(scope, oddBgNormalColor)
            skewOddBackground.launchPeriodicUpdate(scope, skewOddBgNormalColor)

            // Only the accent that matches the direction gets the highlight; the other accent
            // takes bgNormalColor.
            if (down.up) {
                upAccent.launchPeriodicUpdate(scope, AppColors.oddUpHighlight)
                downAccent.launchPeriodicUpdate(scope, bgNormalColor)
            } else {
                upAccent.launchPeriodicUpdate(scope, bgNormalColor)
                downAccent.launchPeriodicUpdate(scope, AppColors.oddDownHighlight)
            }

            // after 2 seconds of animation red/green
            // revert the color to the beforehand color state
            delay(2.seconds)

            background.launchPeriodicUpdate(scope, backgroundColor)
            skewBackground.launchPeriodicUpdate(scope, skewBackgroundColor)
            oddBackground.launchPeriodicUpdate(scope, oddBackgroundColor)
            skewOddBackground.launchPeriodicUpdate(scope, skewOddBackgroundColor)

            // Only the accent opposite the direction is reset here, and the highlighted accent
            // stays lit until the last step.
            if (down.up) {
                downAccent.launchPeriodicUpdate(scope, backgroundColor)
            } else {
                upAccent.launchPeriodicUpdate(scope, backgroundColor)
            }

            // and keep the red/green for 2 more seconds aka 4 seconds from the last down packet
            delay(2.seconds)

            upAccent.launchPeriodicUpdate(scope, backgroundColor)
            downAccent.launchPeriodicUpdate(scope, backgroundColor)
        }
    }
}
