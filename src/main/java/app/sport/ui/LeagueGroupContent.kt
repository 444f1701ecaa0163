package app.sport.ui

import kotlinx.collections.immutable.ImmutableMap
import androidx.compose.runtime.internal.composableLambdaInstance
import app.galrorix.GalroRixState
import app.galrorix.SecondaryGroupScope
import app.viewmodels.BetsViewModel

class LeagueGroupContent(
   val expanded: Boolean,
   val leagueGroup: BetsViewModel.LeagueGroup,
   val section: BetsViewModel.ScreenState.LeagueSectionState,
   val prefix: String,
   val scope: GalroRixState,
   content: (Any?) -> Any?,
   listState: ImmutableMap
) : (Any?) -> Any? {
   val content: (Any?) -> Any?
   val listState: ImmutableMap

   init {
      this.content = content;
      this.listState = listState;
   }

   /**
    * Nothing is emitted while the group is collapsed.
    */
   override fun invoke(receiver: Any?): Any {
      val groupScope: SecondaryGroupScope = receiver as SecondaryGroupScope;
      if (expanded) {
         val group: BetsViewModel.LeagueGroup = leagueGroup;
         for (league in group.leagues) {
            // A league with no entry in expandedLeagues counts as collapsed.
            val isExpanded: Boolean = section.expansion.expandedLeagues[league.id] == true;
            // With prefix "top" and an id printing as 7, the key is "top 7". The header and the
            // section share this key.
            val key: String = "$prefix ${league.id}";
            val onClick: (Any?) -> Any? = this.content;
            val header = LeagueHeaderContent(league, key, isExpanded, scope, onClick);
            groupScope.secondaryGroup(composableLambdaInstance(-1196104435, true, header), key, LeagueSectionContent(isExpanded, league, key, onClick, listState, group));
         }
      }

      return Unit;
   }
}
