/*
 * Gives a composable the anchor's horizontal extent by linking all four edges to the anchor and
 * filling width; height stays wrap-content, centred on the anchor.
 */
package app.banner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BannerSubtitleConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.start, 0.dp)
        top.linkTo(anchor.top, 0.dp)
        bottom.linkTo(anchor.bottom, 0.dp)
        end.linkTo(anchor.end, 0.dp)
        width = Dimension.fillToConstraints
    }
}
