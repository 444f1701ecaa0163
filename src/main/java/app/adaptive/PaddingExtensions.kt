package app.adaptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** These paddings with [amount] dp added on every side. */
@Composable
fun PaddingValues.plusPadding(amount: Int): PaddingValues = plus(amount.dp, amount.dp)

/** These paddings with [amount] added on the start and end sides. */
@Composable
fun PaddingValues.plusHorizontal(amount: Dp): PaddingValues = plus(amount, 0.dp)

@Composable
private fun PaddingValues.plus(horizontal: Dp, vertical: Dp): PaddingValues {
    val layoutDirection = LocalLayoutDirection.current
    return PaddingValues(
        start = calculateStartPadding(layoutDirection) + horizontal,
        top = calculateTopPadding() + vertical,
        end = calculateEndPadding(layoutDirection) + horizontal,
        bottom = calculateBottomPadding() + vertical,
    )
}

/** These paddings with [amount] added on every side. */
@Composable
fun PaddingValues.addPadding(amount: Dp): PaddingValues = plus(amount, amount)
