/*
 * Draws a chevron icon 14 pixels in size, converted to dp, turned 180 degrees or not according to
 * a shared MutableState; because this code reads that state, the icon recomposes whenever another
 * composable toggles it.
 */
package app.sport.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dimens.iconSize
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import app.util.pixelsToDp
import app.util.rotation

class ChevronIconLambda(val expanded: MutableState<Boolean>) {

    // Chevron pointing up while expanded, down otherwise.
    @Composable
    operator fun invoke() {
        EventIcon(
            rotation(if (expanded.value) 180.0f else 0.0f),
            iconSize(pixelsToDp(14)),
            SportIconFactory.fromIconName("styles-chevron-down"),
        )
    }
}
