package app.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Right triangle filling the top-end half of its bounds (corners top-start, top-end, bottom-end),
 * used as the "odds went up" corner mark of a bet cell.
 */
class TopEndTriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val rtl = layoutDirection == LayoutDirection.Rtl
        val path = Path().apply {
            moveTo(if (rtl) size.width else 0f, 0f)
            lineTo(if (rtl) 0f else size.width, 0f)
            lineTo(if (rtl) 0f else size.width, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}

/**
 * Right triangle filling the bottom-end half of its bounds (corners top-end, bottom-end,
 * bottom-start), used as the "odds went down" corner mark of a bet cell.
 */
class BottomEndTriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val rtl = layoutDirection == LayoutDirection.Rtl
        val path = Path().apply {
            moveTo(if (rtl) 0f else size.width, 0f)
            lineTo(if (rtl) 0f else size.width, size.height)
            lineTo(if (rtl) size.width else 0f, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
