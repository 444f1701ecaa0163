/*
 * Provides one shared AnimatedVisibility content lambda, created once on first use, that fills its
 * space with the divider color; it draws the same thing as
 * TrustScreenLambdas.animatedVisibilityLambda but is a separate instance.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.lifecycle.AppColors

object VisibilityLambdas {
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = 
        AnimatedVisibilityContent.invoke()

    private object AnimatedVisibilityContent {
        operator fun invoke(): @Composable (AnimatedVisibilityScope.() -> Unit) = 
            @Composable {
                // The inner Box fills the outer one completely, so the whole area given to the
                // content shows AppColors.divider.
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                AppColors.divider,
                                RectangleShape),
                    )
                }
            }
    }
}
