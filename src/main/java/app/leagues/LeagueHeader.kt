/*
 * Draws a league's header as a full-width sports header in the prominent style, showing the league
 * name and passing the league's sport id.
 */
package app.leagues

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sports.LeagueHeader as SportsHeader
import app.ui.sports.SportsHeaderStyle

@Composable
fun LeagueHeader(league: DisplayableLeague) {
    SportsHeader(
        league.name,
        Modifier.fillMaxWidth(1.0F),
        id = league.sportId,
        style = SportsHeaderStyle.PROMINENT
    )
}
