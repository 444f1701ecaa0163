package app.models

import app.models.interfaces.LeaguesStateFactory
import app.models.interfaces.LeaguesStateSource
import app.network.ServiceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

class LeagueModelCache(
    modelCoroutineScope: CoroutineScope,
    apiMapping: ServiceInteractor
) : LeaguesStateFactory {
    private val loader = CachedModelLoader(modelCoroutineScope, apiMapping)

    /**
     * Reuses the cached model for an equal id set. The `!!` throws if the loader returns no entry.
     */
    override fun create(leagueIds: Lb.d_2): LeaguesStateSource {
        // Bring the ids into the set type that is used as cache key
        val argument = leagueIds as? Ob.a_2 ?: (leagueIds as? Ob.b_2)?.d() ?: Lb.a_2.c(Ob.a_2.c, leagueIds)

        return loader.c(argument)!!.model
    }

    private class CachedModelLoader(
        private val modelCoroutineScope: CoroutineScope,
        private val apiMapping: ServiceInteractor
    ) : s.v_2<Lb.g_2, CachedModel>(2) {

        override fun a(argument: Lb.g_2): CachedModel {
            // Fails fast when the scope carries no Job, since the child scope is built from it.
            val parentJob = modelCoroutineScope.coroutineContext[Job]
                ?: throw IllegalStateException("The parent scope requires a job")
            // Each model runs in its own child scope, cancelled when its entry is removed
            val childScope = modelCoroutineScope + Sb.G0_2(parentJob)
            val model = LeaguesModelImpl(childScope, apiMapping, argument)
            return CachedModel(childScope, model)
        }

        override fun b(key: Lb.g_2, oldValue: CachedModel, newValue: CachedModel?) {
            // Only the outgoing model's scope is cancelled, which stops its coroutines. The new
            // value keeps running.
            oldValue.modelCoroutineScope.cancel()
        }

        override fun e(key: Lb.g_2, value: CachedModel) {
            // Nothing to do.
        }
    }

    private data class CachedModel(
        val modelCoroutineScope: CoroutineScope,
        val model: LeaguesStateSource
    )
}
