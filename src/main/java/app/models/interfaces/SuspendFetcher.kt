package app.models.interfaces

import com.belmenix.app.entities.domain.Bonus
import com.belmenix.app.entities.domain.base.Resource

/**
 * This is a single suspend entry point, so it must be called from a coroutine.
 */
interface SuspendFetcher {
    suspend fun fetch(): Resource<Bonus?>
}
