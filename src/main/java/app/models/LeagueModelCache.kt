/*
 * Builds one LeaguesStateSource per set of league ids and keeps at most two of them in an LRU
 * cache, so repeated requests for the same set share one model. Each model runs in a supervised
 * child of the given scope's Job, and removing an entry from the cache cancels that child scope.
 * The given scope must carry a Job, or the first model creation throws.
 */
package app.models

import app.models.interfaces.LeaguesStateFactory
import app.models.interfaces.LeaguesStateSource
import app.network.ServiceInteractor
import androidx.collection.LruCache
import com.belmenix.app.entities.domain.LeagueId
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

class LeagueModelCache(
    modelCoroutineScope: CoroutineScope,
    apiMapping: ServiceInteractor
) : LeaguesStateFactory {
    private val loader = CachedModelLoader(modelCoroutineScope, apiMapping)

    override fun create(leagueIds: ImmutableSet<LeagueId>): LeaguesStateSource {
        // Bring the ids into the set type that is used as cache key
        val argument = leagueIds.toPersistentSet()

        // The cache calls create on a miss, and that create always returns a value, so the
        // non-null assertion holds; for example, requesting sets A, B, then C evicts A and stops
        // its coroutines.
        return loader.get(argument)!!.model
    }

    private class CachedModelLoader(
        private val modelCoroutineScope: CoroutineScope,
        private val apiMapping: ServiceInteractor
    ) : LruCache<PersistentSet<LeagueId>, CachedModel>(2) {

        override fun create(argument: PersistentSet<LeagueId>): CachedModel {
            // SupervisorJob(parentJob) ties the child to the parent, so cancelling the parent
            // scope cancels every cached model, while a failing child does not cancel the parent.
            val parentJob = modelCoroutineScope.coroutineContext[Job]
                ?: throw IllegalStateException("The parent scope requires a job")
            // Each model runs in its own child scope, cancelled when its entry is removed
            val childScope = modelCoroutineScope + SupervisorJob(parentJob)
            val model = LeaguesModelImpl(childScope, apiMapping, argument)
            return CachedModel(childScope, model)
        }

        override fun entryRemoved(evicted: Boolean, key: PersistentSet<LeagueId>, oldValue: CachedModel, newValue: CachedModel?) {
            // This runs both on LRU eviction and on explicit removal or replacement, so any model
            // leaving the cache has its coroutines cancelled.
            oldValue.modelCoroutineScope.cancel()
        }

        override fun sizeOf(key: PersistentSet<LeagueId>, value: CachedModel): Int {
            // Every entry counts as one.
            return 1
        }
    }

    private data class CachedModel(
        val modelCoroutineScope: CoroutineScope,
        val model: LeaguesStateSource
    )
}
