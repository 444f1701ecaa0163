package app.mapper

import com.belmenix.app.entities.domain.Balances
import com.belmenix.app.entities.dto.BalancesDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object BalancesMapper {
    /** The three balances as sent; a missing one stays null. */
    @JvmStatic
    fun BalancesDto.toBalances(): Balances = Balances(total = total, casino = casino, sports = sports)

    /** The dispatcher of the models' own background scopes. */
    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * The context of a long-lived scope (the application's): the background dispatcher under a
     * supervisor job, so one failing child does not cancel the others. A new job on each call.
     */
    @JvmStatic
    fun coroutineContext(): CoroutineContext = SupervisorJob() + dispatcher()
}
