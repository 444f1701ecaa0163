package app.models

import app.models.interfaces.LiveRepository
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.LiveEventGroupedDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The live events, grouped by sport, as the server lists them (POST live/eventsgrouped). Live
 * updates then arrive over SignalR; [refresh] loads the whole list again.
 */
class LiveRepositoryImpl(private val api: ServiceInteractor) : LiveRepository {

    private val liveEventsState = MutableStateFlow<Resource<LiveEventGroupedDto>?>(null)

    /** The last loaded list, or the error of the last load; null before the first load. */
    val liveEvents: StateFlow<Resource<LiveEventGroupedDto>?> = liveEventsState.asStateFlow()

    override suspend fun refresh() {
        liveEventsState.value = api.apiCall(null) { remote, culture -> remote.getLiveEventsGrouped(culture) }
    }
}
