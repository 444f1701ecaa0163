/*
 * Freezes the builder's item list into an immutable list and extracts the primary headers in their
 * original order.
 */
package app.galrorix

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class ItemsSnapshot(content: HeaderItemsBuilder) {

    @JvmField
    val items: ImmutableList<LazyItem> = content.items.toImmutableList()

    val primaryHeaders: ImmutableList<LazyItem.PrimaryHeaderItem> =
        items.filterIsInstance<LazyItem.PrimaryHeaderItem>().toImmutableList()

}
