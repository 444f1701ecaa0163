/*
 * Keeps the current freebet list in a state flow that observers read, refreshed from the service
 * on the IO dispatcher. Reloads run through a synchronized loader set to SKIP_IF_INPUT_NOT_NEWER,
 * which compares inputs with SortByMode(0); that comparator orders a false cache flag before a
 * true one. A successful load replaces the whole list, while an error is only logged and leaves
 * the list as it was. Removal and clearing change the flow through compare-and-set retry loops.
 */
package app.obnetro

import app.cache.BalanceCache
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.FreebetDto
import app.coroutines.SynchronizedPolicy
import app.coroutines.SynchronizedCoroutineImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import app.network.ServiceInteractor
import kotlinx.coroutines.flow.asStateFlow

class FreebetRepositoryImpl(private val service: ServiceInteractor) : BalanceCache {

    /**
     * The flag is passed to the API as reload, and the loader compares inputs by this flag alone.
     */
    data class LoadFreebetTaskInput(val notFromBackendCache: Boolean)

    private val freebetsLoader = SynchronizedCoroutineImpl(
        CoroutineScope(Dispatchers.IO),
        SortByMode(0),
        SynchronizedPolicy.SKIP_IF_INPUT_NOT_NEWER,
        ::loadFreebets)

    private val scope = CoroutineScope(Dispatchers.IO)

    private val freebetsState = MutableStateFlow<List<FreebetDto>>(emptyList())

    override val freebets: StateFlow<List<FreebetDto>> = freebetsState.asStateFlow()

    private suspend fun loadFreebets(loadFreebetTask: LoadFreebetTaskInput) {
        Logger.info("Started Freebet Update API")
        val uiState = service.apiCall(
            null,
            block = { api, culture ->
                api.getFreebets(
                    culture = culture,
                    reload = loadFreebetTask.notFromBackendCache
                )
            }
        )

        if (uiState is Resource.Success) {
            val freeBetApiModel = uiState.data
            Logger.info("Got Freebet Update Result")

            // Retries until the compare-and-set succeeds, so the loaded list replaces whatever
            // value is current at that moment.
            do {
            } while (!freebetsState.compareAndSet(
                    freebetsState.value,
                    freeBetApiModel.freebetList
                )
            )
        }
        if (uiState is Resource.Error) {
            Logger.error("Failed to fetch freebets $uiState")
        }
    }

    /**
     * Returns at once; the load runs later in its own coroutine.
     */
    override fun reloadAsync(notFromBackendCache: Boolean) {
        scope.launch {
            freebetsLoader.execute(LoadFreebetTaskInput(notFromBackendCache))
        }
    }

    /**
     * Filters a copy and retries if another writer changed the list in between. An unknown bonusId
     * leaves the content unchanged.
     */
    override fun removeByBonusId(bonusId: Int) {
        do {
            val oldList = freebetsState.value
            val newList = oldList.toMutableList().apply { removeAll { it.bonusId == bonusId } }
        } while (!freebetsState.compareAndSet(
                oldList,
                newList
            )
        )
    }

    override var isFreebetInUse: Boolean = false

    override fun clear() {
        do {

        } while (
            !freebetsState.compareAndSet(
                freebetsState.value,
                emptyList()
            )
        )
    }
}
