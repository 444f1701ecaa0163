/*
 * Koin definition for SearchModelImpl around the service interactor, plus a list key for upcoming
 * events.
 */
package app.di

import app.models.SearchModelImpl
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.EventItemData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpcomingEventDefinition : (Scope, ParametersHolder) -> SearchModelImpl {
    override fun invoke(s: Scope, p: ParametersHolder): SearchModelImpl =
        SearchModelImpl(s.get<ServiceInteractor>())
}

// List key for an upcoming event item.
class UpcomingEventKey : (Int, EventItemData) -> Any {
    /**
     * The index is ignored: event id 7 gives the key UpcomingEvent 7.
     */
    override fun invoke(index: Int, event: EventItemData): Any = "UpcomingEvent ${event.id}"
}
