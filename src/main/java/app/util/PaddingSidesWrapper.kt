package app.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Padding values that take the wrapped [paddingValues] only on the given `sides`
 * and zero on all other sides.
 */
data class PaddingSidesWrapper(
    private val paddingValues: PaddingValues,
    private val sides: Int,
) : PaddingValues {

    /**
     * The bottom padding.
     */
    override fun calculateBottomPadding(): Dp {
        return when {
            // With flag 1 clear the result is 0 whatever the wrapped value is.
            !hasFlag(sides, 1) -> 0.dp
            else -> {
                paddingValues.calculateBottomPadding()
            }
        }
    }

    /**
     * The padding on the left side of the screen.
     *
     * When in left-to-right conditions, this is the start side. When in right-to-left
     * conditions, this is the end side.
     */
    override fun calculateLeftPadding(direction: LayoutDirection): Dp {
        return when {
            // For direction ordinal 0 the left side reads the Start flag (8); for any other
            // ordinal it reads End (2).
            !hasFlag(sides, if (direction.ordinal != 0) 2 else 8) -> 0.dp
            else -> {
                paddingValues.calculateLeftPadding(direction)
            }
        }
    }

    /**
     * The padding on the right side of the screen.
     *
     * When in left-to-right conditions, this is the end side. When in right-to-left
     * conditions, this is the start side.
     */
    override fun calculateRightPadding(direction: LayoutDirection): Dp {
        return when {
            // The mirror of the left side: ordinal 0 reads End (2), any other ordinal reads Start (8).
            !hasFlag(sides, if (direction.ordinal != 0) 8 else 2) -> 0.dp
            else -> {
                paddingValues.calculateRightPadding(direction)
            }
        }
    }

    /**
     * The top padding.
     */
    override fun calculateTopPadding(): Dp {
        return when {
            !hasFlag(sides, 4) -> 0.dp
            else -> {
                paddingValues.calculateTopPadding()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PaddingSidesWrapper) return false

        if (paddingValues != other.paddingValues) return false

        if (sides != other.sides) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = 31 * paddingValues.hashCode() + sides.hashCode()

    override fun toString(): String {
        return buildString {
            append("($paddingValues only ")
            append(buildString {
                // Sides are listed in the order Start, Top, End, Bottom; sides 0 gives
                // "PaddingSides()".
                if (hasFlag(sides, 8)) appendSeparated(this, "Start")
                if (hasFlag(sides, 4)) appendSeparated(this, "Top")
                if (hasFlag(sides, 2)) appendSeparated(this, "End")
                if (hasFlag(sides, 1)) appendSeparated(this, "Bottom")
                insert(0, "PaddingSides(")
                append(')')
            })
            append(')')
        }
    }
}

/**
 * These padding values only on the given sides (the BitFlags side bits: 8 Start, 4 Top, 2 End,
 * 1 Bottom) and zero on all other sides.
 */
fun PaddingValues.only(sides: Int): PaddingValues = PaddingSidesWrapper(this, sides)

private fun hasFlag(value: Int, flag: Int): Boolean = with(BitFlags) { value.hasFlag(flag) }

private fun appendSeparated(builder: StringBuilder, string: String) = with(BitFlags) { builder.appendSeparated(string) }
