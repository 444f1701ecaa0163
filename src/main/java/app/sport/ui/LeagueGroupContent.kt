/*
 * Emits the league sub-groups of one top section into a secondary group scope, but only while that
 * section is expanded; when collapsed, it adds nothing. Each league gets a header and a body keyed
 * by the prefix plus the league id. Each league's own expansion comes from the section's
 * league-level map.
 */
package app.sport.ui

import kotlinx.collections.immutable.ImmutableMap
import androidx.compose.runtime.internal.composableLambdaInstance
import app.galrorix.GalroRixState
import app.galrorix.SecondaryGroupScope
import app.viewmodels.BetsViewModel
import app.adaptive.ScrollPosition
import app.events.ScreenEvent

class LeagueGroupContent(
   val expanded: Boolean,
   val leagueGroup: BetsViewModel.TopSection,
   val section: BetsViewModel.ScreenData.Sport,
   val prefix: String,
   val scope: GalroRixState,
   content: (Any?) -> Any?,
   listState: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>
) : (Any?) -> Any? {
   val content: (Any?) -> Any?
   val listState: ImmutableMap<BetsViewModel.OddsBoostScrollPositionKey, ScrollPosition>

   init {
      this.content = content;
      this.listState = listState;
   }

   override fun invoke(receiver: Any?): Any {
      val groupScope: SecondaryGroupScope = receiver as SecondaryGroupScope;
      if (expanded) {
         val group: BetsViewModel.TopSection = leagueGroup;
         for (league in group.sections) {
            // A league missing from the map counts as collapsed.
            val isExpanded: Boolean = section.expandedState.leagueLevel[league.leagueId] == true;
            val key: String = "$prefix ${league.leagueId}";
            // Clicks from both the header and the body go to the content callback.
            val onClick: (ScreenEvent) -> Unit = { this.content(it) };
            val header = ui_SecondaryGroupContent(league, key, isExpanded, scope, onClick);
            groupScope.secondaryGroup({ header.invoke(this) }, key, LeagueSectionContent(isExpanded, league, key, onClick, listState, group));
         }
      }

      return Unit;
   }
}
