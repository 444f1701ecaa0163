package app.di

import app.cache.BalanceCache
import app.lifecycle.ActivityLifeCycleManager
import app.live.updates.LiveSubscriptionSource
import app.models.interfaces.AlraDorSource
import app.models.interfaces.SessionModel

class ServiceFactory : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is never read. All four dependencies are looked up by type with a null qualifier.
        val scope = p1 as Kc.a_2
        return ActivityLifeCycleManager(
            scope.b(null, null, SessionModel::class) as SessionModel,
            scope.b(null, null, AlraDorSource::class) as AlraDorSource,
            scope.b(null, null, LiveSubscriptionSource::class) as LiveSubscriptionSource,
            scope.b(null, null, BalanceCache::class) as BalanceCache
        )
    }
}
