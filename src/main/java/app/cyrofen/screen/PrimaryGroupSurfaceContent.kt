package app.cyrofen.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sports.LeagueHeader
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents
import com.belmenix.app.entities.domain.SportId

/**
 * Sport header of a live-list section: the sport's name with its icon, in the same header
 * renderer as the league rows below it. [sectionIndex] is the sport id of the section.
 */
@Composable
internal fun PrimaryGroupSurfaceContent(sectionIndex: Int, sportDetails: SportDetailsWithLeagueEvents) {
    LeagueHeader(
        sportDetails.sportDetails.name,
        Modifier.fillMaxWidth(1.0f),
        id = SportId.ofInt(sectionIndex),
    )
}
