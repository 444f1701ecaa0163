package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.model.ItemData
import kotlinx.collections.immutable.ImmutableList

class LazyRowContent(
    private val rowData: ImmutableList<ItemData>,
    private val content: (ItemData) -> Unit,
    private val selected: Boolean
) {
    /**
     * Index 7 with 3 items shows item 1. With empty rowData the row shows no items.
     * A null key keys items by position.
     */
    fun LazyListScope.Content() {
        // Endless row: positions wrap around the data.
        items(
            count = if (rowData.isEmpty()) 0 else Int.MAX_VALUE,
            key = null,
            itemContent = { index ->
                val data = rowData[index % rowData.size]
                ListItemComponents.ItemCard(
                    data = data,
                    selected = selected,
                    onClick = { content(data) },
                    modifier = Modifier
                )
            }
        )
    }
}
