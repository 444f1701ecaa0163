/*
 * Builds an ActivityLifeCycleManager from the Koin scope passed as p1. It resolves the session
 * model, AlraDorSource, live subscription source and balance cache by type, with no qualifiers. p2
 * is ignored, and a p1 that is not a Scope throws ClassCastException.
 */
package app.di

import app.cache.BalanceCache
import app.lifecycle.ActivityLifeCycleManager
import app.live.updates.LiveSubscriptionSource
import app.models.interfaces.AlraDorSource
import app.models.interfaces.SessionModel
import org.koin.core.scope.Scope

class ServiceFactory : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return ActivityLifeCycleManager(
            scope.get(SessionModel::class, null, null) as SessionModel,
            scope.get(AlraDorSource::class, null, null) as AlraDorSource,
            scope.get(LiveSubscriptionSource::class, null, null) as LiveSubscriptionSource,
            scope.get(BalanceCache::class, null, null) as BalanceCache
        )
    }
}
