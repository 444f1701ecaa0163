/*
 * Builds the header-grouped sports list. For each top section it adds a primary group keyed by the
 * section id as a string, with a ui_PrimaryGroupContent header and a LeagueGroupContent body. Each
 * section's expanded flag is read from expandedState.topLevel, and an absent entry counts as
 * collapsed. When a footer is given, one more group with a fixed key and an empty body is added
 * after all sections, so it comes last.
 */
package app.sport.ui

import app.adaptive.ScrollPosition
import app.galrorix.GalroRixState
import app.galrorix.HeaderScope
import app.events.ScreenEvent
import app.footer.GreeceFooter
import app.viewmodels.BetsViewModel
import kotlinx.collections.immutable.ImmutableMap

class GalroRixLeagueContent(
        private val group: BetsViewModel.ScreenData.Sport,
        private val state: GalroRixState,
        private val lookup: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>,
        private val onClick: (ScreenEvent) -> Unit,
        private val footer: GreeceFooter?,
) : (HeaderScope) -> Unit  {
    override fun invoke(p1: HeaderScope) {
        for (item in group.topSections) {
            val id = item.sectionId
            // Comparing with true turns a missing or null entry into false, so a section stays
            // collapsed until the state map marks it expanded.
            val categoryExpanded = group.expandedState.topLevel[id] == true
            // The same string serves as the group key and as the header key handed to both the
            // header and the body.
            val categoryKey = item.sectionId.toString()
            p1.primaryGroup(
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
                { LeagueGroupContent(
                    categoryExpanded,
                    item,
                    group,
                    categoryKey,
                    state,
                    { onClick(it as ScreenEvent) },
                    lookup,
                ).invoke(this) },
            )
        }
        footer?.let { footer ->
            p1.primaryGroup(
                {
                    PrimaryGroupLambda(
                        onEvent = onClick,
                        footer = footer,
                    ).invoke(this)
                },
                "HCG-Header",
                {},
            )
        }
    }
}
