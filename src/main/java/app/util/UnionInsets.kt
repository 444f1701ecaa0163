/*
 * Serves as the padding that ComposeUtils' union helpers build. Left and right pass the layout
 * direction to both parts, while top and bottom read the fixed part's properties directly. Two
 * instances are equal only when both their first parts and their second parts are equal.
 */
package app.util

import app.units.LayoutDirection
import kotlin.math.max
import layout.FixedPadding
import layout.Padding

/**
 * A combination of 2 padding objects: every side takes the larger value of both.
 */
class UnionInsets(
    @JvmField val first: Padding,
    @JvmField val second: FixedPadding
) : Padding {
    override fun bottom(): Float = max(first.bottom(), second.bottom)

    override fun left(layoutDirection: LayoutDirection): Float =
        max(first.left(layoutDirection), second.left(layoutDirection))

    override fun right(layoutDirection: LayoutDirection): Float =
        max(first.right(layoutDirection), second.right(layoutDirection))

    override fun top(): Float = max(first.top(), second.top)

    override fun equals(other: Any?) =
        this === other || other is UnionInsets && first == other.first && second == other.second

    override fun hashCode() = 31 * first.hashCode() + second.hashCode()
    override fun toString() = "($first ∪ $second)"
}
