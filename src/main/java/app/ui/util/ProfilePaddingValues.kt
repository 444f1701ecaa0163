/*
 * Adds two PaddingValues side by side, and extendPadding uses this to widen the start and end by a
 * fixed amount. Each side is recomputed from both sources on every call. For example, 16dp start
 * padding extended by 8 gives 24dp.
 */
package app.ui.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** [first] and [second] added side by side. */
@Immutable
class CombinedPaddingValues(private val first: PaddingValues, private val second: PaddingValues) : PaddingValues {
    /**
     * Both sources resolve left for the same layout direction, so in RTL each source's end side is
     * the one that is added.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        first.calculateLeftPadding(layoutDirection) + second.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = first.calculateTopPadding() + second.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        first.calculateRightPadding(layoutDirection) + second.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = first.calculateBottomPadding() + second.calculateBottomPadding()
}

/** [padding] with [amount] added on the start and end sides. */
fun extendPadding(padding: PaddingValues, amount: Dp): PaddingValues =
    CombinedPaddingValues(padding, PaddingValues(horizontal = amount))
