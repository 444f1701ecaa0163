/*
 * Turns one sport's leagues into secondary groups of a galrorix list. For each league entry,
 * invoke registers a header drawn by SecondaryGroupHeader and a body drawn by
 * SecondaryGroupContent, and both share one title. The click callback, compact flag, quickbet
 * container, coroutine scope and list state are handed unchanged to every group's content.
 */
package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.bet.quickbet.QuickbetContainer
import app.galrorix.SecondaryGroupScope
import app.events.ScreenEvent
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents

/**
 * For one sport, adds one secondary group per league, in the map's order.
 */
internal class SportLeagueGroups(
    private val sportDetails: SportDetailsWithLeagueEvents,
    private val sportName: String,
    private val onEventClick: (ScreenEvent) -> Unit,
    private val compact: Boolean,
    private val eventCallback: QuickbetContainer,
    private val clickHandler: CoroutineScope,
    private val navigator: LazyListState,
) : (SecondaryGroupScope) -> Unit {

    override fun invoke(secondaryGroupScope: SecondaryGroupScope) {
        // Each title is the sport name and league id joined by a space; for example, "Tennis" and
        // league 7 give "Tennis 7".
        sportDetails.leagueEvents.entries
            .forEachIndexed { _, (leagueId, leagueEvents) ->
                val itemTitle = "$sportName $leagueId"
                secondaryGroupScope.secondaryGroup(
                    { SecondaryGroupHeader(leagueEvents)(this) },
                    itemTitle,
                    SecondaryGroupContent(
                        leagueEvents,
                        itemTitle,
                        onEventClick,
                        compact,
                        eventCallback,
                        clickHandler,
                        navigator
                    ),
                )
            }
    }
}
