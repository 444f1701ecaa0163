/*
 * Builds the flat LazyColumn form of the same sports data. For each sport it adds a keyed item,
 * then for each league a sticky header followed by that league's event rows; upcoming events and
 * an optional promo footer come after. All items are emitted in map iteration order. Live event
 * rows report offset changes through a ScrollOnOffsetChange built from the coroutine scope and
 * list state.
 */
package app.cyrofen.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.bet.quickbet.QuickbetContainer
import app.di.LiveEventKey
import app.di.UpcomingEventKey
import app.events.ScreenEvent
import app.events.ui.ShowConfiguration
import app.events.ui.eventItems
import app.events.ui.upcomingEventItems
import app.footer.GreeceFooter
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

internal class SportLeagueLazyColumn(
    private val navigator: LazyListState,
    private val eventCallback: QuickbetContainer,
    private val upcomingEvents: ImmutableList<EventItemData>,
    private val sportEvents: ImmutableMap<SportId, SportDetailsWithLeagueEvents>,
    private val clickHandler: CoroutineScope,
    private val onEventClick: (ScreenEvent) -> Unit,
    private val promo: GreeceFooter?,
    private val compact: Boolean,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        for ((sportId, sportDetails) in sportEvents) {
            lazyListScope.item(key = sportId, content = { PrimaryGroupContent(sportId.toInt(), sportDetails)(this) })
            // forEachIndexed supplies the league's position so the divider can be placed. With
            // three leagues, only index 2 equals 3 - 1 and gets the divider.
            sportDetails.leagueEvents.entries.forEachIndexed { index, (leagueId, leagueEvents) ->
                lazyListScope.stickyHeader(
                    key = leagueId,
                    content = { SecondaryGroupHeader(leagueEvents)(this) },
                )
                lazyListScope.eventItems(
                    Modifier.fillMaxWidth(),
                    leagueEvents.events,
                    onEventClick,
                    compact,
                    LiveEventKey(),
                    true,
                    eventCallback,
                    // The last league of a sport closes the group.
                    ShowConfiguration(showSportIcon = false, showLeague = false, showDividerAtLastItem = index == sportDetails.leagueEvents.size - 1),
                    { top -> ScrollOnOffsetChange(clickHandler, navigator)(top) },
                )
            }
        }
        // Upcoming events add a leading item, a sticky header keyed "UpcomingEventHeader" and the
        // rows. None of these are added when the list is empty.
        if (upcomingEvents.isNotEmpty()) {
            lazyListScope.item(content = LiveBetComposables.loadingItemLambda)
            lazyListScope.stickyHeader(
                key = "UpcomingEventHeader",
                content = LiveBetComposables.stickyHeaderLambda,
            )
            // Upcoming rows get a null final argument instead of the offset callback that live
            // rows receive.
            lazyListScope.upcomingEventItems(
                Modifier.fillMaxWidth(),
                upcomingEvents,
                onEventClick,
                compact,
                UpcomingEventKey(),
                null,
            )
        }

        // The footer is appended whenever promo is non-null, even when no sports or upcoming
        // events were added.
        promo?.let {
            lazyListScope.item(content = payinFooterItem(onEventClick, it))
        }
    }
}
