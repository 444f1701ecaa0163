/*
 * Centers a composable both horizontally and vertically within its parent in a ConstraintLayout.
 */
package app.screen

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainCenterLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.centerVerticallyTo(scope.parent)
    }
}
