package app.cache

import com.belmenix.app.entities.dto.FreebetDto
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's free bets, loaded from the server and kept in memory.
 */
interface BalanceCache {
    val freebets: StateFlow<List<FreebetDto>>

    /** Reloads the free bets in the background; [notFromBackendCache] asks the server to skip its cache. */
    fun reloadAsync(notFromBackendCache: Boolean)

    /** Drops the free bet of [bonusId], e.g. once it was used. */
    fun removeByBonusId(bonusId: Int)

    fun clear()

    /** Set while a free bet is chosen for the open quick bet. */
    var isFreebetInUse: Boolean
}
