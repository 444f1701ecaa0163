/*
 * Puts a PlainTooltip inside the given TooltipScope, with spacingLarge padding taken from
 * LocalAppDimens. Its content lambda builds a new TooltipText for the stored string each time it
 * runs.
 */
package app.events.ui

import androidx.compose.material3.TooltipScope
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import compose.LocalAppDimens
import app.lifecycle.AppColors

/**
 * Draws TooltipText in textPrimary on tooltipBackground. Unlike the other lambdas, it always draws the
 * PlainTooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TooltipIconContent(
    @JvmField val text: String,
) {
    @Composable
    operator fun invoke(
        tooltipScope: TooltipScope,
    ) {
        val modifier = Modifier.padding(LocalAppDimens.current.spacingLarge)
        val background = AppColors.tooltipBackground
        // The with block makes tooltipScope the receiver that PlainTooltip is called on.
        with(tooltipScope) {
            PlainTooltip(
                modifier = modifier,
                contentColor = AppColors.textPrimary,
                containerColor = background,
                content = { TooltipText(text)() },
            )
        }
    }
}
