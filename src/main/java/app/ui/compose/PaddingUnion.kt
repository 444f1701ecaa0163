package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

/**
 * The insets of [receiver] joined with a horizontal padding of [amount]: start and end take the
 * larger of the two, top and bottom keep the receiver's values.
 */
@Composable
fun unionWithHorizontalInsets(receiver: PaddingValues, amount: Dp): PaddingValues {
    val layoutDirection = LocalLayoutDirection.current
    return PaddingValues(
        start = maxOf(receiver.calculateStartPadding(layoutDirection), amount),
        top = receiver.calculateTopPadding(),
        end = maxOf(receiver.calculateEndPadding(layoutDirection), amount),
        bottom = receiver.calculateBottomPadding(),
    )
}
