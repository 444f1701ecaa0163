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

/**
 * Variants 0 and 1 resolve from a Kc.a_2 scope; any other variant reads only p2.
 */
class EventModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as Kc.a_2
                HotBetsModelImpl(scope.b(null, null, ServiceInteractor::class) as ServiceInteractor)
            }
            1 -> {
                val scope = p1 as Kc.a_2
                // The dc.s_2 argument is the one bound under the "baseUrl" qualifier.
                InboxViewModel(
                    scope.b(null, null, Syncer::class) as Syncer,
                    scope.b(null, null, UiErrorMapper::class) as UiErrorMapper,
                    scope.b(null, null, LanguageSource::class) as LanguageSource,
                    scope.b(null, null, SessionModel::class) as SessionModel,
                    scope.b(null, Ic.b_2("baseUrl"), dc.s_2::class) as dc.s_2,
                    scope.b(null, null, StringProvider::class) as StringProvider
                )
            }
            else -> {
                // An event with id 42 yields "PreMatchEvent 42".
                val data = p2 as EventItemData
                "PreMatchEvent ${data.id}"
            }
        }
    }
}
