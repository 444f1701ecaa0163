package app.events.ui

import androidx.compose.material3.TooltipScope
import androidx.compose.material3.PlainTooltip
import androidx.compose.ui.Modifier
import compose.AppDimens
import compose.LocalAppDimens
import app.lifecycle.AppColors

/**
 * Draws TooltipText in textPrimary on tooltipBackground. Unlike the other lambdas, it never checks
 * changed and always calls X6_2.a.
 */
class TooltipIconContent(
    @JvmField val text: String,
) : (TooltipScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        tooltipScope: TooltipScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val modifier =
            androidx.compose.foundation.layout.e_2.e(
                Modifier,
                (composer.consume(LocalAppDimens) as AppDimens).spacingLarge,
            )
        val background = AppColors.tooltipBackground
        PlainTooltip(
            tooltipScope,
            modifier,
            0L,
            null,
            AppColors.textPrimary,
            background,
            0.0f,
            8,
            androidx.compose.runtime.internal.rememberComposableLambda(1403657317, TooltipText(text), composer),
            composer,
            (changed and 0xe) or 0x6c36000,
        )
    }
}
