package app.sport.ui

import app.adaptive.ScrollPosition
import app.galrorix.GalroRixState
import app.galrorix.HeaderScope
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.viewmodels.BetsViewModel
import kotlinx.collections.immutable.ImmutableMap

class GalroRixLeagueContent(
        private val group: BetsViewModel.LeagueSectionState,
        private val state: GalroRixState,
        private val lookup: ImmutableMap<BetsViewModel.LeagueKey, ScrollPosition>,
        private val onClick: (ScreenEvent) -> Unit,
        private val footer: GreeceFooter?,
) : (HeaderScope) -> Unit  {
    override fun invoke(p1: HeaderScope) {
        // Groups are added in the order of group.leagues.
        for (item in group.leagues) {
            val id = item.id
            // A league with no entry in the expanded map counts as collapsed.
            val categoryExpanded = group.expandedState.expanded[id] == true
            // This id string is both the group key and the categoryKey given to header and
            // content, which keeps the two paired.
            val categoryKey = item.id.toString()
            p1.group(
                {
                    ui_PrimaryGroupContent(
                        group = item,
                        categoryKey = categoryKey,
                        categoryExpanded = categoryExpanded,
                        state = state,
                        onClick = onClick,
                    ).invoke(this)
                },
                categoryKey,
                ui_GalroRix_LeagueGroup_LeagueGroupContent(
                    categoryExpanded = categoryExpanded,
                    group = item,
                    state = group,
                    categoryKey = categoryKey,
                    headerState = state,
                    onClick = onClick,
                    lookup = lookup,
                ),
            )
        }
        // The footer group comes after all leagues, only when a footer exists, under the fixed key
        // HCG-Header.
        footer?.let { footer ->
            p1.group(
                {
                    ui_GalroRix_LeagueGroup_GroupType_Primary_Composable_Lambda_1(
                        onClick = onClick,
                        footer = footer,
                    ).invoke(this)
                },
                "HCG-Header",
                FooterGroupContent(0),
            )
        }
    }
}
