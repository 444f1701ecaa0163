/*
 * Packs four unrelated callbacks into one function object. The branch is picked by kind, and
 * payload, extra and the argument are cast to what that branch expects; a mismatch throws
 * ClassCastException. Kind 0 lays out a league in the same order as GalroRixLeagueContent, kind 1
 * saves a boosts scroll position, and kind 2 runs a Braze custom attribute step. Every other kind
 * stores a measured height.
 */
package app.leagues

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.adaptive.ScrollPosition
import app.galrorix.PrimaryGroupScope
import app.layout.applyMeasuredHeight
import app.viewmodels.HomeViewModel
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.AddToCustomAttributeArrayStep
import com.belmenix.app.entities.domain.LeagueWithOddsBoosts
import kotlinx.coroutines.flow.update

   //當存取的對象要執行多種類型的lambda運算
     class MultiStepHandler(val kind: Int, val payload:Any?, val extra: Any?) : (Any?) -> Any? {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(o: Any?) : Any? {
            when (kind) {
                0->{
                    val leagueScope = o as PrimaryGroupScope
                    val league = payload as DisplayableLeague
                    val eventGroups = league.eventGroups
                    val firstGroup = eventGroups.firstOrNull()
                    val onScrollPositionChange= extra as (Any?) -> Unit
                    // Here extra is the scroll callback, and it is passed to addEventGroup for
                    // every event group.
                    if (firstGroup != null) addEventGroup(leagueScope, onScrollPositionChange, league, firstGroup)
                    val leagueOddsBoosts = league.oddsBoosts
                    if (!leagueOddsBoosts.isEmpty()) {
                        leagueScope.secondaryGroup(
                            LeagueGroupDefaults.defaultGroupStyle,
                            "League(${league.id.toString()}) >> OddsBoosts",
                            OddsBoostsGroupContent(leagueOddsBoosts, league.oddsBoostsScrollPosition,
                                league.onPersistOddsBoostsScrollPosition, league.onOddsBoostClick)
                        )
                    }
                    for (eventGroup in eventGroups.drop(1)) {
                        addEventGroup(leagueScope, onScrollPositionChange, league, eventGroup)
                    }
                    return Unit
                }
                1->{
                    val scrollPos = o  as ScrollPosition
                    val viewModel= payload as HomeViewModel
                    val leagueWithBoosts= extra as LeagueWithOddsBoosts
                    // Writes the position into the view model's state under this league's id,
                    // replacing any earlier position for the same league.
                    viewModel.oddsBoostsScrollPositions.update {
                        it.put(leagueWithBoosts.league.id, scrollPos)
                    }
                    return Unit
                }
                2->{
                    val userId=extra as String
                    val user= o as BrazeUser
                    val attributeKey= payload as String
                    // Unlike the other kinds, this one returns the step's result instead of Unit.
                    return AddToCustomAttributeArrayStep.a(attributeKey, userId, user)
                }
                else->{
                    // Only the height of the measured size is kept; the width is dropped.
                    val time = (o as IntSize).height
                    val sliderState= payload as MutableIntState
                    sliderState.intValue = time
                    val coroutineFn= extra as MutableIntState
                    // The payload state already holds the new height when applyMeasuredHeight is
                    // called with both states.
                    applyMeasuredHeight(coroutineFn, sliderState)
                    return Unit
                }
            }
        }
    }
