/*
 * Item model for the flat list: every entry carries its list position as index, and secondary
 * headers and content items point back to their parent header by that index.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

sealed interface LazyItem {
    val index: Int

    /**
     * Every dummy item shares this default key; the builder does not register dummy keys, so they
     * skip the uniqueness check.
     */
    data class DummyItem(override val index: Int, val key: String = "beginning") : LazyItem

    data class PrimaryHeaderItem(
        override val index: Int,
        val key: String,
        val headerData: @Composable LazyItemScope.() -> Unit,
    ) : LazyItem

    data class SecondaryHeaderItem(
        override val index: Int,
        val key: String,
        val primaryIndex: Int,
        val subHeaderData: @Composable LazyItemScope.() -> Unit,
    ) : LazyItem

    data class ContentItem(
        override val index: Int,
        val key: String,
        @JvmField
        val secondaryIndex: Int,
        val itemData: @Composable LazyItemScope.() -> Unit,
    ) : LazyItem

    /**
     * itemData receives itemIndex, the item's 0-based position inside its secondaryItems batch.
     */
    data class IndexedContentItem(
        override val index: Int,
        val key: String,
        @JvmField
        val secondaryIndex: Int,
        val itemIndex: Int,
        val itemData: @Composable LazyItemScope.(Int) -> Unit,
    ) : LazyItem
}
