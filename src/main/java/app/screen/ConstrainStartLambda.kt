/*
 * Pins a composable horizontally centered in its parent, with its bottom edge held 16dp above the
 * parent's bottom.
 */
package app.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        val parentBottom = scope.parent.bottom
        scope.bottom.linkTo(parentBottom, 16.dp)
    }
}
