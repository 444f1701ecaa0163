/*
 * Calls a primary header's stored composable with the supplied lazy item scope, as
 * PrimaryHeaderContent does.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PrimaryHeaderItemContent(val item: LazyItem.PrimaryHeaderItem) {
    @Composable
    fun Content(scope: LazyItemScope) {
        item.headerData(scope)
    }
}
