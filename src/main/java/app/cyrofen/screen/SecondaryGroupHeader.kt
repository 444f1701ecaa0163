package app.cyrofen.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sports.LeagueHeader
import com.belmenix.app.entities.domain.LeagueEvents

/**
 * League header row for one secondary group, showing the league's name.
 */
class SecondaryGroupHeader(@JvmField val leagueEvents: LeagueEvents) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the name and a full-width modifier are passed; the remaining arguments keep their
        // defaults.
        LeagueHeader(
            leagueEvents.leagueMeta.name,
            Modifier.fillMaxWidth(1.0f),
        )
    }
}
