/*
 * Fills a league's secondary items under a group. It adds one item per event, each labelled with
 * the title and the event id. When the league has odds boosts, a divider and an odds-boost row
 * follow. Nothing is added when showHeader is false or the league has neither events nor boosts.
 */
package app.sport.ui

import app.adaptive.ScrollPosition
import app.galrorix.ItemLabelMapper
import app.galrorix.SecondaryItemScope
import app.events.ScreenEvent
import com.belmenix.app.entities.domain.EventItemData
import app.viewmodels.BetsViewModel
import kotlinx.collections.immutable.ImmutableMap

class LeagueSectionContent(
    private val showHeader: Boolean,
    private val group: BetsViewModel.Section,
    private val title: String,
    private val onClick: (ScreenEvent) -> Unit,
    private val lookup: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>,
    private val group2: BetsViewModel.TopSection,
) : (SecondaryItemScope) -> Unit {
    override fun invoke(p1: SecondaryItemScope) {
        if (showHeader && (group.events.isNotEmpty() || group.oddsBoosts.isNotEmpty())) {
            val events = group.events
            // Each event's label is the title, a space and the event id; for example, title
            // "Premier" and id 42 give "Premier 42".
            p1.secondaryItems(
                events.size,
                ItemLabelMapper({ _, event -> "$title ${(event as EventItemData).id}" }, events),
            ) { index ->
                ui_EventItemsContent(events, onClick, group).invoke(this, index)
            }
            if (group.oddsBoosts.isNotEmpty()) {
                // The divider has a null key and reuses the shared dividerItem lambda.
                p1.secondaryItem(null, ComposableSingletons.dividerItem)
                p1.secondaryItem("${group.leagueId}_OddsBoosts}") {
                    ui_OddsBoostItemContent(group, lookup, group2, onClick).invoke(this)
                }
            }
        }
    }
}
