package app.alleto

import com.belmenix.app.entities.domain.BetSelectData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * The bet slip (JalveDor) as the screens see it: which outcomes are on it, and adding, removing
 * and replacing them on the server.
 */
interface JalveDorManager {
    /** The ids of the outcomes on the bet slip. */
    fun observeBetIds(): StateFlow<Set<Int>>

    /** Replaces the known outcomes with [outcomes], e.g. after the server reported them. */
    fun addListener(outcomes: ImmutableList<Int>)

    /** Adds [bet] to the bet slip, or removes it when it is already on it. */
    fun toggleBet(bet: BetSelectData, fromNotification: Boolean, toggleSource: String): RequestResult

    /** Reloads the bet slip's outcomes from the server. */
    fun reload()

    /** Empties the bet slip and puts [bets] on it. */
    suspend fun clearAndSet(bets: ArrayList<BetSelectData>, screenName: String): ClearResult

    /** The answer to a toggle. */
    sealed class RequestResult {
        /** The bet slip already holds [maxBetCount] bets, so nothing was added. */
        data class RequestError(val maxBetCount: Int) : RequestResult()

        /** The change was made locally and is being sent to the server. */
        data object RequestedInBackground : RequestResult()
    }

    /** The answer to [clearAndSet]. */
    sealed class ClearResult {
        data object ClearSuccess : ClearResult()
        data object ClearFailed : ClearResult()
    }
}
