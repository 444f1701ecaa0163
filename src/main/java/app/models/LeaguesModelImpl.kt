/*
 * Loads a fixed set of leagues with their odds boosts through the API and exposes the outcome as a
 * StateFlow of loading, success or failure. The first collector triggers a load through onStart,
 * and each reset() pushes another signal through refreshChannel that restarts it. runningReduce
 * turns a Loading that follows a Success into that Success marked as refreshing, so old data stays
 * visible during a reload.
 */
package app.models

import app.mapper.toLeague
import app.mapper.toOddsBoostBets
import app.models.interfaces.LeaguesStateSource
import app.models.interfaces.LeaguesStateSource.Data
import app.models.interfaces.LeaguesStateSource.LeaguesState
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.LeagueWithOddsBoosts
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class LeaguesModelImpl(
  private val coroutineScope: CoroutineScope,
  api: ServiceInteractor,
  leagueIds: ImmutableSet<LeagueId>,
) : LeaguesStateSource {
  private val refreshChannel = MutableSharedFlow<Unit>()

  /**
   * SharingStarted.Lazily starts the upstream at the first subscriber and keeps it running in
   * coroutineScope afterwards; until then the value is Loading.
   */
  override val state: StateFlow<LeaguesState?> =
    refreshChannel
      .onStart { emit(Unit) }
      .transformLatest {
        // transformLatest cancels a load still in progress when a new refresh signal arrives, so
        // only the newest request emits.
        emit(LeaguesState.Loading)

        // The league ids are sent as one comma-separated string.
        val result =
          api.apiCall(null) { remote, language -> remote.getLeagueList(language, leagueIds = leagueIds.joinToString(",")) }

        when (result) {
          is Resource.Success -> {
            // Leagues whose DTO maps to null are dropped.
            val leagues =
              result.data.leagues
                .mapNotNull { leagueDto ->
                  val league = leagueDto.toLeague()
                  league?.let {
                    // Boosts are looked up by the league's int id; a league with no entry, or a
                    // response without a boost map, gets an empty list.
                    val boostsList = result.data.oddsBoostBets?.get(league.id.toInt()) ?: emptyList()
                    LeagueWithOddsBoosts(league = league, oddsBoostBets = boostsList.toOddsBoostBets())
                  }
                }
                .toImmutableList()

            emit(LeaguesState.Success(Data(leagues), isRefreshing = false))
          }

          is Resource.Error -> {
            // A Failure passes through runningReduce as is, replacing any earlier data.
            emit(LeaguesState.Failure(result))
          }
        }
      }
      // While a refresh is loading, keep showing the previous data
      .runningReduce { previous, next ->
        when {
          // Example: Success(A) followed by Loading becomes Success(A, isRefreshing = true), and
          // the next Success(B) or Failure replaces it.
          previous is LeaguesState.Success && next is LeaguesState.Loading -> {
            LeaguesState.Success(previous.data, isRefreshing = true)
          }
          else -> next
        }
      }
      .stateIn(coroutineScope, SharingStarted.Lazily, LeaguesState.Loading)

  override fun reset() {
    // The shared flow has no replay or buffer, so a signal sent while nothing collects it, before
    // the state flow starts, is lost.
    coroutineScope.launch { refreshChannel.emit(Unit) }
  }
}
