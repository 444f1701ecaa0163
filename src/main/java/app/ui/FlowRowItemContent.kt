/*
 * Lays out a CollapseButton and then a ToggleRow inside a FlowRow, using two colors, two labels
 * and two modifiers. leadingTint fills the button's background and tints ToggleRow's chevron.
 * trailingTint colors the button's text and its chevron. leadingModifier goes to the button and
 * trailingModifier to the row.
 */
package app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.ListItemComponents.CollapseButton
import app.ui.ListItemComponents.ToggleRow

class FlowRowItemContent(
    private val leadingTint: Color,
    private val trailingTint: Color,
    private val leadingModifier: Modifier,
    private val leadingLabel: String,
    private val trailingLabel: String,
    private val trailingModifier: Modifier
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.Content() {
        CollapseButton(
            expanded = leadingTint,
            onToggle = trailingTint,
            modifier = leadingModifier
        )
        ToggleRow(
            expandLabel = leadingLabel,
            collapseLabel = trailingLabel,
            expanded = leadingTint,
            modifier = trailingModifier
        )
    }
}
