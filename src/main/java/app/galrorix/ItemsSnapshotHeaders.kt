package app.galrorix

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/*
 * How GalroRixList reads the flat item list: which header an item belongs to, and the lazy-list
 * items of the list and of each header (the same rules as HeaderFinder and HeaderMover).
 */

/** The primary header whose group holds the item at [index]: the last one at or before it. */
fun ItemsSnapshot.primaryHeaderAt(index: Int): LazyItem.PrimaryHeaderItem? =
    primaryHeaders.lastOrNull { it.index <= index }

fun ItemsSnapshot.isPrimaryHeader(index: Int): Boolean =
    items.getOrNull(index) is LazyItem.PrimaryHeaderItem

/**
 * The secondary header of the item at [index]: the header itself, or the one a content item
 * points at. An index outside the list, a primary header or a dummy item give null.
 */
fun ItemsSnapshot.secondaryHeaderAt(index: Int): LazyItem.SecondaryHeaderItem? =
    when (val item = items.getOrNull(index)) {
        is LazyItem.SecondaryHeaderItem -> item
        is LazyItem.ContentItem -> items[item.secondaryIndex] as? LazyItem.SecondaryHeaderItem
        is LazyItem.IndexedContentItem -> items[item.secondaryIndex] as? LazyItem.SecondaryHeaderItem
        is LazyItem.PrimaryHeaderItem, is LazyItem.DummyItem, null -> null
    }

/** The index of the next header of either kind after [index], or null when none follows. */
fun ItemsSnapshot.nextSecondaryHeaderIndex(index: Int): Int? =
    items.drop(index + 1)
        .firstOrNull { it is LazyItem.PrimaryHeaderItem || it is LazyItem.SecondaryHeaderItem }
        ?.index

/** Adds every item of the list, each under its key (a dummy item is an empty item). */
fun ItemsSnapshot.headerItems(scope: LazyListScope) {
    items.forEach { item ->
        when (item) {
            is LazyItem.DummyItem -> scope.item(key = item.key) {}
            is LazyItem.PrimaryHeaderItem -> scope.item(key = item.key) { item.headerData(this) }
            is LazyItem.SecondaryHeaderItem -> scope.item(key = item.key) { item.subHeaderData(this) }
            is LazyItem.ContentItem -> scope.item(key = item.key) { item.itemData(this) }
            is LazyItem.IndexedContentItem -> scope.item(key = item.key) { item.itemData(this, item.itemIndex) }
        }
    }
}

/** The pinned copy of a primary header. */
fun LazyItem.PrimaryHeaderItem.headerItems(scope: LazyListScope) {
    scope.item(key = key) { headerData(this) }
}

/** The pinned copy of a secondary header. */
fun LazyItem.SecondaryHeaderItem.headerItems(scope: LazyListScope) {
    scope.item(key = key) { subHeaderData(this) }
}

/** A GalroRix state over [listState], with no header pinned yet. */
@Composable
fun rememberGalroRixState(listState: LazyListState = rememberLazyListState()): GalroRixState =
    remember(listState) {
        GalroRixState(listState, HeaderState(null, null, 0, 0, null, null, null))
    }
