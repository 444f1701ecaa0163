/*
 * Wraps a secondary header's composable in a Material Surface and renders it through
 * SecondaryHeaderSlot with the given scope.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

class SecondaryHeaderCard(val item: LazyItem.SecondaryHeaderItem) {
    @Composable
    fun Content(scope: LazyItemScope) {
        Surface() {
            SecondaryHeaderSlot(item, scope).Content()
        }
    }
}
