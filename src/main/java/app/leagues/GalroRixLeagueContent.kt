package app.leagues

import app.galrorix.HeaderScope
import kotlinx.collections.immutable.ImmutableList

internal class GalroRixLeagueContent(
    val leagues: ImmutableList<DisplayableLeague>,
    val onScrollPositionChange: (Any?) -> Unit
) : (HeaderScope) -> Unit {
    /**
     * Adds one primary group per league, keyed "League(<id>)", so league ids must differ to give
     * distinct keys.
     */
    override fun invoke(p1: HeaderScope) {
        for (league in leagues) {
            p1.primaryGroup({ LeagueHeader(league) }, "League(${league.id.toString()})",
                MultiStepHandler(0, league, onScrollPositionChange))
        }
    }
}
