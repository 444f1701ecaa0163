package t9

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.adaptive.ScaffoldBackground

object ItemPreviewContent : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * This ignores the scope and flags and only draws the scaffold background with a null
     * argument.
     */
    override fun invoke(scope: LazyItemScope, container: Composer, flags: Int) {
        ScaffoldBackground(null)
    }
}
