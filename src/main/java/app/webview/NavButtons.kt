/*
 * Draws a row of web-view navigation buttons (back, forward, reload) from a NavButtonState and
 * reports taps as WebViewAction values through onAction. navButtons decides which kinds are shown
 * and which are enabled, then calls navButton for each shown kind with padding flags chosen by its
 * position in the row. navButton maps the kind to an icon and an action and renders it.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dimens.scaledSize
import app.sporticon.EventIcon
import app.lifecycle.AppColors
import app.sporticon.SportIconFactory
import app.util.BitFlags
import app.util.applyAlpha
import app.util.only
import app.util.pixelsToDp

/**
 * Composable to show the [NavButton]
 */
@Composable
internal fun navButton(kind: NavButton, enabled: Boolean, onAction: (WebViewAction) -> Unit, modifier: Modifier) {
    // Each kind has one fixed icon name, which is looked up in SportIconFactory.
    val icon = when (kind) {
        NavButton.Backward -> SportIconFactory.fromIconName("styles-chevron-left")

        NavButton.Forward -> SportIconFactory.fromIconName("styles-chevron-right")

        NavButton.Reload -> SportIconFactory.fromIconName("styles-reload")
    }

    val action = when (kind) {
        NavButton.Backward -> WebViewAction.NavigateBack
        NavButton.Forward -> WebViewAction.NavigateForward
        NavButton.Reload -> WebViewAction.Reload(false)
    }

    // Keyed on action and onAction, so the click lambda is rebuilt only when either one no longer
    // equals its previous value.
    val onClick = remember(action, onAction) {
        { onAction(action) }
    }

    // clickable comes before padding, so the 16dp padding lies inside the tap area; a disabled
    // button ignores taps and is drawn at 0.2 alpha.
    EventIcon(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(16.dp)
            .applyAlpha(if (enabled) 1.0f else 0.2f),
        size = scaledSize(20.pixelsToDp()),
        icon = icon,
        tint = AppColors.navButtonTint
    )
}

/**
 * A composable for generically showing the required [NavButton] navigation based on the [NavButtonState] params, plus
 * a padding for each button if necessary
 */
@Composable
fun navButtons(
    modifier: Modifier,
    navButtonState: NavButtonState,
    onAction: (WebViewAction) -> Unit,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // Visibility and enablement are kept apart: this list fixes the left-to-right order Backward,
    // Forward, Reload, and a kind that is enabled but not visible is never drawn.
    val availableButtons = listOfNotNull(
        if (navButtonState.backwardVisible) NavButton.Backward else null,
        if (navButtonState.forwardVisible) NavButton.Forward else null,
        if (navButtonState.reloadVisible) NavButton.Reload else null
    )

    val enabledButtons = setOfNotNull(
        if (navButtonState.backwardEnabled) NavButton.Backward else null,
        if (navButtonState.forwardEnabled) NavButton.Forward else null,
        if (navButtonState.reloadEnabled) NavButton.Reload else null
    )

    Row(
        modifier = modifier.background(
            color = AppColors.navButtonBackground,
            shape = RectangleShape
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, with Backward and Reload visible, Backward at index 0 gets SIZE_SMALL or 8
        // and Reload at index 1 gets SIZE_SMALL or 2, while a lone button gets both bits; with
        // nothing visible the row stays empty.
        availableButtons.forEachIndexed { index, kind ->
            // extra padding sides for the first and the last button
            var flags = BitFlags.SIZE_SMALL
            if (index == 0) {
                flags = flags or 8
            }

            if (index == availableButtons.lastIndex) {
                flags = flags or 2
            }

            // The combined flags go to only on the caller's paddingValues, which yields this
            // button's padding.
            navButton(
                kind = kind,
                enabled = enabledButtons.contains(kind),
                onAction = onAction,
                modifier = Modifier
                    .padding(paddingValues.only(flags))
            )
        }
    }
}
