/*
 * Function object that fills a LazyListScope with one item per sport in items, so an empty list
 * adds nothing. It passes the selection index, the callback and the two display flags through to
 * SportItemContent, which draws each row.
 */
package app.ui.sports

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belmenix.app.entities.domain.Sport
import java.util.ArrayList

internal class SportListContent(
    val items: ArrayList<Sport>,
    val selectedIndex: Int,
    val onSelect: (Sport) -> Unit,
    val showCounts: Boolean,
    val showIcons: Boolean
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // A lazy list needs keys that are unique among its items. Whatever IndexedItemMapper
        // builds from SportIdMapper must therefore never repeat within items.
        scope.items(
            count = items.size,
            key = IndexedItemMapper(transform = SportIdMapper(), items = items),
            contentType = NullIndexLookup(default = NullResultFunction, items = items),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                SportItemContent(items = items, selectedIndex = selectedIndex, onSelect = onSelect, showCounts = showCounts, showIcons = showIcons)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
