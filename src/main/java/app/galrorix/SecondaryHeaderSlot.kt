/*
 * Calls the secondary header's composable in the item scope captured at construction.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SecondaryHeaderSlot(val header: LazyItem.SecondaryHeaderItem, val scope: LazyItemScope) {
    @Composable
    fun Content() {
        header.subHeaderData(scope)
    }
}
