/*
 * Publishes league loading state as a nullable StateFlow that moves among Loading, Success with
 * data and a refreshing flag, and Failure carrying the error.
 */
package app.models.interfaces

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import com.belmenix.app.entities.domain.LeagueWithOddsBoosts
import com.belmenix.app.entities.domain.base.Resource

interface LeaguesStateSource {
    /**
     * Null is a legal value here, distinct from all three states.
     */
    val state: StateFlow<LeaguesState?>
    fun reset()

    sealed class LeaguesState{
        data object Loading : LeaguesState()
        data class Success(val data: Data, val isRefreshing: Boolean) : LeaguesState()
        data class Failure(val error: Resource.Error) : LeaguesState()
    }

    data class Data(val leaguesWithOddsBoosts: ImmutableList<LeagueWithOddsBoosts>)

}
