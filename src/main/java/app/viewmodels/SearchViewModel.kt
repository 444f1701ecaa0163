/*
 * Drives a search screen whose query lives in a SearchQueryHolder. That query flow both feeds the
 * screen state and, after a 500 ms debounce, starts searches through the language repository. Each
 * search runs in its own job, and starting a new one cancels the previous one, so only the latest
 * result reaches _searchResults. Clicking a result turns it into a RouteNavigation effect that
 * stays in state until a ClearEvent clears it. Load failures go to the error mapper with a
 * LoadSearchResults event for the same query, which dispatch accepts to search again at once.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import okhttp3.HttpUrl
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.SearchEvent
import app.models.interfaces.LanguageRepository
import app.models.interfaces.LanguageSource
import app.nav.AppRoute
import app.nav.NavPopData
import app.ui.effects.NavEvent
import app.ui.effects.NavEvent.RouteNavigation
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.events.UnsupportedEventException
import app.network.ServiceInteractor
import com.belmenix.app.entities.domain.SearchResult
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import com.belmenix.app.nav.params.concrete.LeagueScreenParams
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The opt-in covers debounce, which kotlinx.coroutines marks as a preview API.
 */
@OptIn(FlowPreview::class)
class SearchViewModel(
    private val searchQueryHolder: SearchQueryHolder,
    private val searchRepository: LanguageRepository,
    private val environment: LanguageSource,
    private val errorHandler: UiErrorMapper,
    private val urlBuilder: HttpUrl
) : ViewModel(), EventHandler {

    private val _isLoading = MutableStateFlow(false)
    private val _sideEffect = MutableStateFlow<NavEvent?>(null)
    private val _uiError = MutableStateFlow<UiError?>(null)
    private val _searchResults = MutableStateFlow<List<SearchResult>>(emptyList())
    /**
     * Holds the running search so the next loadSearchResults call can cancel it; it is null until
     * the first search.
     */
    private var searchJob: Job? = null

    /**
     * All five sources are StateFlows and emit on collection, so the default state, with isLoading
     * true, is soon replaced by one whose isLoading is false.
     */
    val state = combine(
        _isLoading,
        _uiError,
        _sideEffect,
        searchQueryHolder.query,
        _searchResults
    ) {
        isLoading,
        requestError,
        sideEffect,
        searchTerm,
        searchResults ->

        SearchScreenState(
            isLoading = isLoading,
            uiError = requestError,
            sideEffect = sideEffect,
            searchQuery = searchTerm,
            searchResults = searchResults
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SearchScreenState()
    )

    init {
        viewModelScope.launch {
            // debounce passes a query only after it has stayed unchanged for 500 ms, so typing
            // "abcd" quickly yields one search. collectLatest drops the handling of an older query
            // when a newer one arrives. The initial empty value also passes and clears the results
            // once.
            searchQueryHolder.query
                .debounce(500)
                .collectLatest { query ->
                    when {
                        query.isEmpty() -> {
                            Timber.d("clearSearchTerm")
                            // Writing an equal value to a StateFlow emits nothing, so this does
                            // not wake the collector again.
                            searchQueryHolder.setQuery("")
                            _searchResults.update { emptyList() }
                        }

                        // Queries of one or two characters match neither branch and leave the
                        // current results as they are: "ab" does nothing, while "abc" searches.
                        query.length > 2 -> {
                            Timber.d("searching: $query - lang: ${environment.languageInfo}")
                            loadSearchResults(query)
                        }
                    }
                }
        }
    }

    private fun loadSearchResults(query: String) {
        // The search runs in its own launched job, so cancelling the collectLatest block would not
        // stop it; only this cancel stops an older search.
        searchJob?.cancel()
        _isLoading.update { true }
        searchJob = viewModelScope.launch {
            // A newer search cancels this one; its late result is then dropped here.
            searchRepository.load(query).also { ensureActive() }.let { result ->
                when (result) {
                    is Resource.Success -> {
                        _isLoading.update {
                            false
                        }
                        _searchResults.update { result.data }
                    }

                    is Resource.Error -> {
                        _isLoading.update { false }

                        // Code and message are read only for the log line below.
                        val errorCode = result.errorCode
                        val errorMessage = result.errorMessage

                        // Dispatching this event calls loadSearchResults directly, skipping both
                        // the debounce and the three-character check.
                        val userRequest = SearchEvent.LoadSearchResults(query)

                        errorHandler.handleError(
                            errorResource = result,
                            userRequest = userRequest,
                            onUiError = _uiError
                        )

                        Timber.e("ERROR: ErrorCode: $errorCode - ErrorMessage: $errorMessage")
                    }
                }
            }
        }
    }

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is SearchEvent.OnSearchQueryChanged -> {
                Timber.d("Query Changed: ${event.searchQuery}")
                // Only updates the holder; the search itself starts from the debounced collector
                // in init.
                searchQueryHolder.setQuery(event.searchQuery)
            }

            is SearchEvent.LoadSearchResults -> {
                loadSearchResults(event.searchQuery)
            }

            is SearchEvent.OnSearchResultClicked -> {
                // Every supported result lists SearchScreen in popUpTo. A sport also lists
                // CyroFenScreen and clears the saved state of BetsScreen.
                when (val searchResult = event.searchResult) {
                    is SearchResult.Sport -> {
                        // BetsScreenParams carries the sport id with showSportsBars set to true;
                        // the two NavPopData entries pass true for Search and false for Live.
                        _sideEffect.update {
                            RouteNavigation(
                                route = AppRoute.Sports,
                                param = BetsScreenParams(
                                    sportsId = searchResult.sportId,
                                    showSportsBars = true
                                ),
                                popInstructions = listOf(NavPopData(AppRoute.Search, true), NavPopData(AppRoute.Live, false)),
                                clearStateInstructions = listOf(AppRoute.Sports)
                            )
                        }
                    }

                    is SearchResult.League -> {
                        _sideEffect.update {
                            RouteNavigation(
                                route = AppRoute.League,
                                param = LeagueScreenParams(
                                    leagueId = searchResult.leagueId
                                ),
                                popInstructions = listOf(NavPopData(AppRoute.Search, true))
                            )
                        }
                    }

                    is SearchResult.Match -> {
                        // A match opens the web route on an event detail page whose URL is built
                        // from the injected HttpUrl and the current language code; isLiveBet is
                        // passed on as isLive.
                        _sideEffect.update {
                            RouteNavigation(
                                route = AppRoute.Web,
                                param = createEventDetailWebScreenParam(
                                    eventId = searchResult.matchId,
                                    isLive = searchResult.isLiveBet,
                                    baseUrlParams = ServiceInteractor.BaseUrlParams(urlBuilder, environment.languageCode)
                                ),
                                popInstructions = listOf(NavPopData(AppRoute.Search, true))
                            )
                        }
                    }

                    else -> {
                        // Any other result type sets no navigation effect and is only logged as a
                        // warning.
                        Timber.w("Unsupported search result: %s", searchResult)
                    }
                }
            }

            // Resets the pending navigation, since an uncleared effect would be replayed to a new
            // collector.
            ClearEvent -> {
                _sideEffect.update { null }
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Wraps the query in a MutableStateFlow and exposes it read-only, so setQuery is the only way
     * to change it; repeated equal values are not emitted again.
     */
    class SearchQueryHolder {
        private val _query = MutableStateFlow("")
        val query = _query.asStateFlow()

        fun setQuery(query: String) {
            _query.update { query }
        }
    }

    /**
     * These defaults are the initial value of state: loading, with no error or effect, an empty
     * query and no results.
     */
    data class SearchScreenState(
        val isLoading: Boolean = true,
        val uiError: UiError? = null,
        val sideEffect: NavEvent? = null,
        val searchQuery: String = "",
        val searchResults: List<SearchResult> = emptyList()
    )
}
