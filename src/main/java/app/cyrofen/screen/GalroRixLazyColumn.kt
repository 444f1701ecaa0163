/*
 * Builds the grouped, header-based list inside a HeaderScope: one primary group per sport, then an
 * optional upcoming-events section, then an optional promo footer. Groups are added in the map's
 * iteration order, so that order decides the order of sports on screen. Sport groups are keyed by
 * the sport id's text, and the other groups use fixed names.
 */
package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.bet.quickbet.QuickbetContainer
import app.galrorix.HeaderScope
import app.events.ScreenEvent
import app.footer.GreeceFooter
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

internal class GalroRixLazyColumn(
    private val navigator: LazyListState,
    private val eventCallback: QuickbetContainer,
    private val upcomingEvents: ImmutableList<EventItemData>,
    private val sports: ImmutableMap<SportId, SportDetailsWithLeagueEvents>,
    private val clickHandler: CoroutineScope,
    private val onEventClick: (ScreenEvent) -> Unit,
    private val promo: GreeceFooter?,
    private val compact: Boolean,
) : (HeaderScope) -> Unit {

    override fun invoke(headerScope: HeaderScope) {
        headerScope.dummyItem()
        // Each sport's group uses the same headerId both as its key and as the title passed to
        // SportLeagueGroups.
        for ((sportId, events) in sports) {
            val headerId = sportId.toString()

            headerScope.primaryGroup(
                { PrimaryGroupContent(sportId.toInt(), events)(this) },
                headerId,
                SportLeagueGroups(
                    events,
                    headerId,
                    onEventClick,
                    compact,
                    eventCallback,
                    clickHandler,
                    navigator
                ),
            )
        }
        // The HCG header is only added when the list shows any events.
        val showHCG = sports.isNotEmpty() || upcomingEvents.isNotEmpty()

        // An empty spacer group is added before the upcoming header, and both are skipped when
        // there are no upcoming events.
        if (upcomingEvents.isNotEmpty()) {
            headerScope.primaryGroup(
                LiveBetComposables.primaryGroupLambda,
                "EmptySpacerToUpcomingEvents",
                {},
            )
            headerScope.primaryGroup(
                LiveBetComposables.primaryGroupWithHeaderLambda,
                "UpcomingEventHeader",
                UpcomingHeaderGroup(
                    upcomingEvents = upcomingEvents,
                    onEventClick = onEventClick,
                    compact = compact,
                )
            )
        }

        if (showHCG) {
            // With a null promo no footer is added. For example, one sport, no upcoming events and
            // a promo give the sport group followed by the footer.
            promo?.let { item ->
                headerScope.primaryGroup(
                    payinFooterItem(onEventClick, item),
                    "HCG-Header",
                    {}
                )
            }
        }

    }
}
