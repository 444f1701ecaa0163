/*
 * Constrains a composable to span from the anchor's end to the parent's end with width filling
 * that span, and centres it vertically between the parent's top and bottom.
 */
package app.banner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BannerFooterConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.end, 0.dp)
        top.linkTo(parent.top, 0.dp)
        bottom.linkTo(parent.bottom, 0.dp)
        end.linkTo(parent.end, 0.dp)
        width = Dimension.fillToConstraints
    }
}
