/*
 * Wraps a secondary header's composable in a Material Surface, giving it the Surface background,
 * and renders it through SecondaryHeaderPlaceholder.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

class PinnedSecondaryHeaderCard(val item: LazyItem.SecondaryHeaderItem) {
    @Composable
    fun Content(scope: LazyItemScope) {
        Surface() {
            SecondaryHeaderPlaceholder(item, scope).Content()
        }
    }
}
