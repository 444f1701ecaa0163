/*
 * Keeps a secondary header with a captured item scope and calls the header composable in that
 * scope.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SecondaryHeaderPlaceholder(val header: LazyItem.SecondaryHeaderItem, val scope: LazyItemScope) {
    @Composable
    fun Content() {
        header.subHeaderData(scope)
    }
}
