/*
 * Fills a SecondaryItemScope with one keyed row per event in items, each drawn by
 * EventListItemRenderer. The public invoke only casts its argument and hands it to the private
 * overload, returning Unit.
 */
package app.cyrofen.screen

import app.di.UpcomingEventKey
import app.galrorix.ItemLabelMapper
import app.galrorix.SecondaryItemScope
import com.belmenix.app.entities.domain.EventItemData
import kotlinx.collections.immutable.ImmutableList

// Adds one item per event to the secondary group, each rendered by EventListItemRenderer
class SecondaryGroupBuilder(
    @JvmField val items: ImmutableList<EventItemData>,
    @JvmField val onItemClick: Function1<app.events.ScreenEvent, Unit>,
    @JvmField val enabled: Boolean,
) : Function1<Any?, Any?> {
    /**
     * The argument must be a SecondaryItemScope; anything else fails the cast.
     */
    override fun invoke(p1: Any?): Any? = invoke(
        fastForEachIndexed = p1 as SecondaryItemScope
    )


    private fun invoke(
        fastForEachIndexed: SecondaryItemScope
    ) {
        val keyDefinition = { index: Int, event: Any? -> UpcomingEventKey()(index, event as EventItemData).toString() }
        val items = this.items
        val size = items.size
        val key = ItemLabelMapper(keyDefinition, items)
        // The same list serves as rows and as divider list, so only the last row has no divider.
        val renderer = EventListItemRenderer(items, onItemClick, enabled, items)
        fastForEachIndexed.secondaryItems(
            size,
            key,
            { index -> renderer(this, index) }
        )
    }
}
