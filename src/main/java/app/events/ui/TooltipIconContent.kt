package app.events.ui

import Q.N6_2
import Q.X6_2
import androidx.compose.ui.Modifier
import compose.AppDimens
import compose.ThemeSection
import app.lifecycle.AppColors

/**
 * Draws TooltipText in textPrimary on tooltipBackground. Unlike the other lambdas, it never checks
 * changed and always calls X6_2.a.
 */
class TooltipIconContent(
    @JvmField val text: String,
) : (N6_2, T.j, Int) -> Unit {
    override fun invoke(
        tooltipScope: N6_2,
        composer: T.j,
        changed: Int,
    ) {
        val modifier =
            androidx.compose.foundation.layout.e_2.e(
                Modifier,
                (composer.r(ThemeSection.dimens) as AppDimens).spacingLarge,
            )
        val background = AppColors.tooltipBackground
        X6_2.a(
            tooltipScope,
            modifier,
            0L,
            null,
            AppColors.textPrimary,
            background,
            0.0f,
            8,
            b0.b_2.b(1403657317, TooltipText(text), composer),
            composer,
            (changed and 0xe) or 0x6c36000,
        )
    }
}
