/*
 * Renders a scrolling list with two levels of sticky headers pinned over it. The main list's
 * LazyListState, held in GalroRixState, drives a chain of derived states. They work out which
 * primary and secondary headers apply at the top of the viewport, how tall the pinned header lists
 * measure, and how far the next incoming header pushes each pinned one up. Each composition copies
 * the results into the shared headerState, and GalroRixMeasurePolicy reads the offset states from
 * there to place the pinned headers over the main list.
 */
package app.galrorix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout

@Composable
fun GalroRixList(
    itemProvider: ItemsSnapshot,
    modifier: Modifier,
    galroRixState: GalroRixState,
) {
    val primaryHeaderListState = rememberLazyListState()
    val secondaryHeaderListState = rememberLazyListState()
    // Keyed on galroRixState, so the list state changes only when a different state object is
    // passed in.
    val listState = remember(galroRixState) { galroRixState.listState }

    val currentPrimaryHeaderState = remember(itemProvider, listState) {
        derivedStateOf { itemProvider.primaryHeaderAt(listState.firstVisibleItemIndex) }
    }

    val nextPrimaryHeaderState = remember(itemProvider, listState) {
        derivedStateOf {
            // drop(1) skips the top visible item, whose header is already pinned, so the result is
            // the first primary header below it, which will push the pinned one off.
            listState.layoutInfo.visibleItemsInfo.drop(1).firstOrNull { itemProvider.isPrimaryHeader(it.index) }
        }
    }

    val primaryHeaderHeightState = remember(primaryHeaderListState) {
        // The first visible item of the pinned header's own list gives the header's height; this
        // is null before that list has laid out or when no header is shown.
        derivedStateOf { primaryHeaderListState.layoutInfo.visibleItemsInfo.firstOrNull()?.size }
    }

    val secondaryHeaderHeightState = remember(secondaryHeaderListState) {
        derivedStateOf { secondaryHeaderListState.layoutInfo.visibleItemsInfo.firstOrNull()?.size }
    }

    val primaryHeaderHeight = primaryHeaderHeightState.value
    // Reading the height value just above subscribes this composition to it, and keying on it
    // rebuilds the bottom state whenever the height changes.
    val primaryHeaderBottomState = remember(primaryHeaderHeight) {
        derivedStateOf { primaryHeaderHeightState.value ?: 0 }
    }

    // Example: under a 48 px primary header, an item at offset 0 with size 40 ends at 40 and is
    // skipped, while the next one at offset 40 with size 30 ends at 70 and picks the secondary
    // header.
    val currentSecondaryHeaderState = remember(itemProvider, listState) {
        derivedStateOf {
            // first list item that is not covered by the primary header
            listState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.offset + it.size > primaryHeaderBottomState.value }
                ?.let { itemProvider.secondaryHeaderAt(it.index) }
        }
    }

    val nextSecondaryHeaderState = remember(itemProvider, listState) {
        derivedStateOf {
            currentSecondaryHeaderState.value?.let { itemProvider.nextSecondaryHeaderIndex(it.index) }
        }
    }

    val currentPrimaryOffsetState = remember(itemProvider, listState) {
        derivedStateOf {
            val next = nextPrimaryHeaderState.value
            val height = primaryHeaderHeightState.value ?: 0
            // Example: a 60 px header with the next primary header at offset 45 gives 15, so the
            // pinned header moves up 15 px; at offset 80 the result is clamped to 0.
            if (next != null) (height - next.offset).coerceAtLeast(0) else 0
        }
    }

    val currentSecondaryOffsetState = remember(itemProvider, listState) {
        derivedStateOf {
            val nextIndex = nextSecondaryHeaderState.value
            // If the next secondary header is not among the visible items, no push applies and the
            // offset stays 0.
            val next = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == nextIndex }
            // The two pinned headers stack, so the push starts once the next header reaches their
            // combined bottom: heights 60 and 40 with the next header at offset 90 give 10.
            val bottom = (primaryHeaderHeightState.value ?: 0) + (secondaryHeaderHeightState.value ?: 0)
            if (next != null) (bottom - next.offset).coerceAtLeast(0) else 0
        }
    }

    // These writes run on every composition of this function, and they hold the values that
    // GalroRixState.Saver persists.
    galroRixState.headerState.apply {
        primaryIndex.value = currentPrimaryHeaderState.value?.index
        primaryKey.value = currentPrimaryHeaderState.value?.key
        primaryOffset.intValue = -currentPrimaryOffsetState.value
        // The secondary header starts right below the primary one and moves up by its own push
        // amount, for example 60 - 10 = 50.
        secondaryOffset.intValue = (primaryHeaderHeightState.value ?: 0) - currentSecondaryOffsetState.value
        secondaryIndex.value = currentSecondaryHeaderState.value?.index
        secondaryKey.value = currentSecondaryHeaderState.value?.key
        secondaryScrollOffset.value = -currentSecondaryOffsetState.value
    }

    // Clipping stops headers that are pushed above the top edge from drawing outside the list's
    // bounds.
    Box(modifier = modifier.clip(RectangleShape)) {
        // the three header rows are placed according to the computed offsets
        Layout(
            content = {
                HeaderRow(
                    itemProvider = itemProvider,
                    modifier = Modifier.fillMaxWidth(),
                    listState = listState
                )

                ScoreHeader(
                    header = currentPrimaryHeaderState.value,
                    modifier = Modifier.fillMaxWidth(),
                    listState = primaryHeaderListState
                )

                ScoreFooter(
                    header = currentSecondaryHeaderState.value,
                    modifier = Modifier.fillMaxWidth(),
                    listState = secondaryHeaderListState
                )
            },
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = remember(galroRixState.headerState, currentSecondaryHeaderState) {
                // The policy gets State objects rather than values, so the remembered instance
                // survives offset changes. The headers are placed at the positions mirrored above.
                GalroRixMeasurePolicy(galroRixState.headerState.primaryOffset, currentSecondaryHeaderState, galroRixState.headerState.secondaryOffset)
            }
        )
    }
}

/**
 * Shows the main scrolling list on the shared listState, with its items supplied by
 * itemProvider.headerItems.
 */
@Composable
fun HeaderRow(
    itemProvider: ItemsSnapshot,
    modifier: Modifier,
    listState: LazyListState,
) {
    LazyColumn(modifier = modifier, state = listState) {
        itemProvider.headerItems(this)
    }
}

/**
 * Each pinned header renders in its own LazyColumn with its own state, so its height can be read
 * from layout info; a null header yields an empty column.
 */
@Composable
fun ScoreHeader(
    header: LazyItem.PrimaryHeaderItem?,
    modifier: Modifier,
    listState: LazyListState,
) {
    LazyColumn(modifier = modifier, state = listState) {
        header?.headerItems(this)
    }
}

/**
 * Works like ScoreHeader for the secondary header; its first item's size feeds the secondary
 * height used in the push offsets.
 */
@Composable
fun ScoreFooter(
    header: LazyItem.SecondaryHeaderItem?,
    modifier: Modifier,
    listState: LazyListState,
) {
    LazyColumn(modifier = modifier, state = listState) {
        header?.headerItems(this)
    }
}
