/*
 * Builds one of two objects from a Koin scope or formats a label: variant 0 gives a
 * HotBetsModelImpl over the ServiceInteractor, 1 an InboxViewModel from six lookups, and other
 * values return a string built from an EventItemData.
 */
package app.di

import app.models.HotBetsModelImpl
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.models.interfaces.Syncer
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.InboxViewModel
import com.belmenix.app.entities.domain.EventItemData
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import okhttp3.HttpUrl

/**
 * Variants 0 and 1 resolve from a Scope scope; any other variant reads only p2.
 */
class EventModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as Scope
                HotBetsModelImpl(scope.get(ServiceInteractor::class, null, null) as ServiceInteractor)
            }
            1 -> {
                // Arguments are passed in the InboxViewModel constructor's order; every lookup
                // other than the HttpUrl uses no qualifier.
                val scope = p1 as Scope
                // The HttpUrl argument is the one bound under the "baseUrl" qualifier.
                InboxViewModel(
                    scope.get(Syncer::class, null, null) as Syncer,
                    scope.get(UiErrorMapper::class, null, null) as UiErrorMapper,
                    scope.get(LanguageSource::class, null, null) as LanguageSource,
                    scope.get(SessionModel::class, null, null) as SessionModel,
                    scope.get(HttpUrl::class, named("baseUrl"), null) as HttpUrl,
                    scope.get(StringProvider::class, null, null) as StringProvider
                )
            }
            else -> {
                // For an EventItemData whose id is 42 this yields "PreMatchEvent 42"; p1 is
                // ignored, and a p2 of another type throws ClassCastException.
                val data = p2 as EventItemData
                "PreMatchEvent ${data.id}"
            }
        }
    }
}
