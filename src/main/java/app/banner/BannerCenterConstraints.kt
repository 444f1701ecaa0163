/*
 * Places a composable against the parent's start edge, centred vertically between the parent's top
 * and bottom.
 */
package app.banner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object BannerCenterConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, 0.dp)
        top.linkTo(parent.top, 0.dp)
        bottom.linkTo(parent.bottom, 0.dp)
    }
}
