package app.leagues

import app.events.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.galrorix.GalroRixLazyColumn
import kotlinx.collections.immutable.ImmutableList
import app.galrorix.SecondaryGroupScope

/**
 * Renders the [leagues] in a double-header lazy column, each league listing its event groups.
 *
 * @param leagues List of leagues to display
 * @param onViewEvent Callback for events of the list
 * @param modifier Composable modifier
 */
@Composable
fun LeagueList(
    leagues: ImmutableList<DisplayableLeague>,
    onViewEvent: (ScreenEvent) -> Unit,
    modifier: androidx.compose.ui.Modifier,
) {
    // The section renderer is remembered until the leagues or the callback change.
    val sectionRenderer = remember(leagues, onViewEvent) {
        GalroRixLeagueContent(leagues, onViewEvent)
    }
    GalroRixLazyColumn(
        modifier,
        content = sectionRenderer,
    )
}

/**
 * Adds an event group section within a league.
 */
fun SecondaryGroupScope.addLeagueSection(
    onViewEvent: (ScreenEvent) -> Unit,
    league: DisplayableLeague,
    group: EventItemGroup,
) {
    secondaryGroup(
        { EventGroupHeader(group) },
        "League(${league.id}) >> EventGroup(${group.key})",
        {
            GroupBodyBuilder(
                group,
                league,
                { onViewEvent(it as ScreenEvent) },
            ).invoke(this)
        },
    )
}
