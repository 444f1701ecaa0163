/*
 * Draws an event group's header as a full-width sports header in the default style, showing the
 * group's name and its optional infos text.
 */
package app.leagues

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sports.LeagueHeader as SportsHeader
import app.ui.sports.SportsHeaderStyle

@Composable
fun EventGroupHeader(eventGroup: EventItemGroup) {
    SportsHeader(
        eventGroup.name,
        Modifier.fillMaxWidth(1.0F),
        eventGroup.infos,
        style = SportsHeaderStyle.DEFAULT
    )
}
