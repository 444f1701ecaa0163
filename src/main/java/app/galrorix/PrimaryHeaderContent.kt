/*
 * Renders a primary header by calling its stored composable in the given item scope.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PrimaryHeaderContent(val item: LazyItem.PrimaryHeaderItem) {
    @Composable
    fun Content(scope: LazyItemScope) {
        item.headerData(scope)
    }
}
