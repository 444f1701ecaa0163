/*
 * Renders one item of a secondaryItems batch by passing its batch position to the shared
 * composable.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class IndexedContentItemContent(val item: LazyItem.IndexedContentItem) {
    @Composable
    fun Content(scope: LazyItemScope) {
        item.itemData(scope, item.itemIndex)
    }
}
