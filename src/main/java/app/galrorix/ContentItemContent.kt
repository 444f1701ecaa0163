/*
 * Renders a content item by calling its stored composable in the given lazy item scope.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ContentItemContent(val item: LazyItem.ContentItem) {
    @Composable
    fun Content(scope: LazyItemScope) {
        item.itemData(scope)
    }
}
