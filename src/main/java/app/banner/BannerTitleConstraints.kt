/*
 * Makes a composable fill the parent in both directions, except that its start moves to the
 * anchor's end when the item shows a badge with non-null text.
 */
package app.banner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.viewmodels.HomeViewModel

class BannerTitleConstraints(
    private val item: HomeViewModel.HeroBannerElementData,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(
            when {
                // With showBadge true but badgeText null, the start falls back to the parent's
                // start, so the background spans the whole banner.
                item.showBadge && item.badgeText != null -> anchor.end
                else -> parent.start
            },
            0.dp
        )
        top.linkTo(parent.top, 0.dp)
        bottom.linkTo(parent.bottom, 0.dp)
        end.linkTo(parent.end, 0.dp)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
