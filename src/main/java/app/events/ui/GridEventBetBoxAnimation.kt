/*
 * Drives the color animations of one odds box after its price moves. For an unlocked bet whose
 * direction is set and recent enough, it hands new target colors for all six animatables to
 * animateBetColor. After an O_2.c call it restores the box and text colors and the unlit arrow,
 * and after a second O_2.c call it clears the lit arrow. A locked bet or a missing direction
 * instead gets each animatable set straight to its default Long color through e.
 */
package app.events.ui

import A5.a_2
import Sb.O_2
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.UpOrDown
import m0.E_2
import app.lifecycle.AppColors

suspend fun GridEventBetBoxAnimation(
    eventBet: EventBetInfoData,
    direction: UpOrDown?,
    backgroundAnimatable: v.b_2<E_2, v.q_2>,
    backgroundColor: Long,
    lightBackgroundAnimatable: v.b_2<E_2, v.q_2>,
    lightBackgroundColor: Long,
    oddsTextAnimatable: v.b_2<E_2, v.q_2>,
    oddsTextColor: Long,
    labelTextAnimatable: v.b_2<E_2, v.q_2>,
    labelTextColor: Long,
    upArrowAnimatable: v.b_2<E_2, v.q_2>,
    downArrowAnimatable: v.b_2<E_2, v.q_2>,
    scope: Xb.d_2,
) {
    // A change two seconds or older still takes the early return below, so it leaves the
    // animatables as they are instead of resetting them.
    if (!eventBet.isLocked && direction != null) {
        var elapsed = Jb.f_2.a_2.a_3.a(direction.timeStamp)
        if (elapsed < 0L) {
            // Negative elapsed values are passed through Jb.b_2.x before the two-second
            // comparison.
            elapsed = Jb.b_2.x(elapsed)
        }
        // Only highlight changes younger than two seconds
        if (Jb.b_2.l(elapsed, a_2.g(2, Jb.d_2.SECONDS)) < 0) {
            // Free bets and bets already in the jalvedor keep their own box and text colors, but
            // the direction arrow still lights up.
            val highlight = !eventBet.isFreeBet && !eventBet.isInJalvedor
            val background =
                if (highlight) {
                    if (direction.up) AppColors.positiveBackground else AppColors.negativeBackground
                } else {
                    backgroundColor
                }
            val lightBackground =
                if (highlight) {
                    if (direction.up) AppColors.positiveBackgroundLight else AppColors.negativeBackgroundLight
                } else {
                    lightBackgroundColor
                }
            val oddsText =
                if (highlight) {
                    if (direction.up) AppColors.positive else AppColors.negative
                } else {
                    oddsTextColor
                }
            val labelText =
                if (highlight) {
                    if (direction.up) AppColors.positive else AppColors.negative
                } else {
                    labelTextColor
                }
            animateBetColor(backgroundAnimatable, scope, background)
            animateBetColor(lightBackgroundAnimatable, scope, lightBackground)
            animateBetColor(oddsTextAnimatable, scope, oddsText)
            animateBetColor(labelTextAnimatable, scope, labelText)
            // The lit arrow gets positive or negative. The other arrow takes the box's target
            // background, so on an up move with highlight the down arrow becomes
            // positiveBackground.
            if (direction.up) {
                animateBetColor(upArrowAnimatable, scope, AppColors.positive)
                animateBetColor(downArrowAnimatable, scope, background)
            } else {
                animateBetColor(upArrowAnimatable, scope, background)
                animateBetColor(downArrowAnimatable, scope, AppColors.negative)
            }
            O_2.c(a_2.g(2, Jb.d_2.SECONDS))

            // Back to the default colors
            animateBetColor(backgroundAnimatable, scope, backgroundColor)
            animateBetColor(lightBackgroundAnimatable, scope, lightBackgroundColor)
            animateBetColor(oddsTextAnimatable, scope, oddsTextColor)
            animateBetColor(labelTextAnimatable, scope, labelTextColor)
            // Only the unlit arrow returns at this point; the lit one keeps its color until after
            // the second O_2.c call.
            if (direction.up) {
                animateBetColor(downArrowAnimatable, scope, backgroundColor)
            } else {
                animateBetColor(upArrowAnimatable, scope, backgroundColor)
            }
            O_2.c(a_2.g(2, Jb.d_2.SECONDS))
            animateBetColor(upArrowAnimatable, scope, backgroundColor)
            animateBetColor(downArrowAnimatable, scope, backgroundColor)
        }
        return
    }

    // Locked bets and null directions land here and get every default, with both arrows set to
    // backgroundColor.
    backgroundAnimatable.e(E_2(backgroundColor))
    lightBackgroundAnimatable.e(E_2(lightBackgroundColor))
    oddsTextAnimatable.e(E_2(oddsTextColor))
    labelTextAnimatable.e(E_2(labelTextColor))
    upArrowAnimatable.e(E_2(backgroundColor))
    downArrowAnimatable.e(E_2(backgroundColor))
}
