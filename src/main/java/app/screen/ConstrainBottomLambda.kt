/*
 * Constrains a composable to sit centered horizontally in its parent, with its bottom edge 8dp
 * above the top of the given reference.
 */
package app.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBottomLambda(
    private val constraints: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.bottom.linkTo(this.constraints.top, 8.dp)
    }
}
