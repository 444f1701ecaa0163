package app.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Gaps of [AdaptiveRow]: spacing between the two parts side by side, verticalSpacing when stacked. */
data class AdaptiveRowConfig(
    val spacing: Dp = 0.dp,
    val verticalSpacing: Dp = 0.dp,
)

/**
 * Lays main and secondary side by side while both fit in the width, and stacks secondary under
 * main otherwise.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdaptiveRow(
    config: AdaptiveRowConfig,
    main: @Composable ColumnScope.() -> Unit,
    secondary: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(config.spacing),
        verticalArrangement = Arrangement.spacedBy(config.verticalSpacing),
    ) {
        Column(content = main)
        Column(content = secondary)
    }
}
