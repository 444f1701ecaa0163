/*
 * Supplies ready-made composable lambdas for lazy-list gaps and AnimatedVisibility content. Each
 * public value is built once, when the object is first used, by calling a private singleton's
 * invoke, so every caller shares the same lambda instance.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors

object TrustScreenLambdas {
    /**
     * The LazyItemScope receiver lets this be passed straight in as the content of a lazy list
     * item, where it adds a fixed 20.dp horizontal gap.
     */
    val itemSpacerLambda: @Composable (LazyItemScope.() -> Unit) = 
        ItemSpacerLambda.invoke()

    private object ItemSpacerLambda {
        operator fun invoke(): @Composable (LazyItemScope.() -> Unit) = 
            @Composable { Spacer(Modifier.width(20.dp)) }
    }

    /**
     * Draws the same 20.dp gap as itemSpacerLambda but comes from a separate factory, so changing
     * one width leaves the other as it is.
     */
    val lastItemSpacerLambda: @Composable (LazyItemScope.() -> Unit) = 
        LastItemSpacerLambda.invoke()

    private object LastItemSpacerLambda {
        operator fun invoke(): @Composable (LazyItemScope.() -> Unit) = 
            @Composable { Spacer(Modifier.width(20.dp)) }
    }

    val animatedVisibilityLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = 
        AnimatedVisibilityLambda.invoke()

    private object AnimatedVisibilityLambda {
        operator fun invoke(): @Composable (AnimatedVisibilityScope.() -> Unit) = 
            @Composable {
                // The outer Box takes the whole content area and the inner Box paints all of it
                // with the divider color, giving a solid rectangle the size the caller allows.
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.divider, RectangleShape),
                    )
                }
            }
    }
}
