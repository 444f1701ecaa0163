/*
 * Draws a full-width LeagueHeader showing the league's name from its metadata, for use as a lazy
 * list item; the item scope is not used.
 */
package app.sport.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sports.LeagueHeader
import com.belmenix.app.entities.domain.LeagueEvents

class StickyHeaderContent(
    private val league: LeagueEvents,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        LeagueHeader(
            league.leagueMeta.name,
            Modifier.fillMaxWidth(),
        )
    }
}
