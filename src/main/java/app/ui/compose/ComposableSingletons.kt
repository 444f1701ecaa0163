/*
 * Holds composable lambdas as single shared instances, so callers pass the same object on every
 * composition.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.adaptive.ScaffoldBackground

internal object ComposableSingletons {
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        ScaffoldBackground()
    }

    /**
     * The add icon drawn inside the floating button.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add,
            contentDescription = ""
        )
    }
}
