package t9

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.adaptive.ScaffoldBackground

object ItemPreviewContent : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * This ignores the scope and flags and only draws the scaffold background with the plain
     * Modifier.
     */
    override fun invoke(scope: LazyItemScope, container: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
        ScaffoldBackground(Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(container, 0)
    }
}
