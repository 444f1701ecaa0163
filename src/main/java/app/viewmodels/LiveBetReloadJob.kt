/*
 * Reloads the live betting screen in one pass. It marks loading, fetches live events through the
 * view model's API call, and then branches on the Resource result. On success it settles the
 * user's country, builds all, country and per-sport live categories, and replaces the live data
 * source contents. It also stores upcoming pre-matches, clears loading and dialog state, and
 * starts periodic refresh only while the view model is active. On error it logs, clears loading
 * and shows the resource error through the dialog state.
 */
package app.viewmodels

import app.events.ErrorSource
import app.logging.Logger
import app.ui.error.showResourceError
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.EventSport
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import com.belmenix.app.entities.dto.SportGroupDto
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

class LiveBetReloadJob(private val vm: LiveBetViewModel) {

    /**
     * Loads live events and upcoming matches, resolves the user's country
     * and publishes the resulting live categories.
     */
    suspend fun reloadData() {
        vm.loadingState.update { true }

        val result = vm.appConfig.apiCall(null) { api, token ->
            api.getLiveEvents(token)
        }

        if (result is Resource.Success) {
            val data = result.data

            // An absent or unparseable country string leaves userCountry null and falls to the
            // repository.
            val userCountry = data.userCountry?.let { CountryCode.ofString(it) }
            if (userCountry != null) {
                vm.infoState.update { userCountry }
            } else {
                // no usable country in the response, ask the repository instead
                vm.infoState.update { vm.sportsRepository.refresh() }
            }

            val groups = data.groups

            // Reading infoState back picks up the country from whichever source just set it, and
            // it may still be null.
            val resolvedCountry = vm.infoState.value

            val countryEvents = groups
                .flatMap(SportGroupDto::events)
                .map(LiveEvent::from)
                .sortedWith(LiveEvent.DisplayComparator)
                .toImmutableList()

            // The all category exists only when there is at least one live event.
            val defaultCategory = countryEvents.takeIf { it.isNotEmpty() }
                ?.let { LiveCategory.All(LiveCategoryEvents(it), 0) }

            // The country category exists only when a country is known and at least one event
            // lists it among its tabCountries. A null tabCountries counts as empty.
            val countryCategory = resolvedCountry
                ?.let { code ->
                    countryEvents
                        .filter { code in (it.tabCountries ?: persistentListOf()) }
                        .toImmutableList()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            LiveCategory.Country(
                                LiveCategoryKey.Country(code),
                                LiveCategoryEvents(it),
                                1
                            )
                        }
                }

            // Events sharing a sport id form one category, and events with no sport share the null
            // key and use EventSport.Empty. A sport with order 3 gets position 5. Sorting by order
            // before associate keeps that order in the resulting map.
            val domainGroupedEvents = countryEvents
                .groupBy { it.sport?.id }
                .values
                .associate { events ->
                    val sport = events.first().sport ?: EventSport.Empty
                    // positions 0 and 1 belong to the all and country categories
                    LiveCategoryKey.Sport(sport.id) to LiveCategoryDetails.Sport(
                        sport.name.text.orEmpty(),
                        LiveCategoryEvents(events.toImmutableList()),
                        sport.order + 2
                    )
                }
                .entries
                .sortedBy { it.value.order }
                .associate { it.key to it.value }
                .toImmutableMap()

            // The data source is cleared and refilled with the new categories in one call.
            vm.liveDataSource.clear(
                LiveCategories(
                    defaultCategory,
                    countryCategory,
                    domainGroupedEvents
                )
            )

            val preMatchList = data.upcoming ?: emptyList()

            // Pre-matches are keyed by id, and for duplicate ids the last one wins.
            vm.jalveDorOutcomes.update {
                preMatchList
                    .associate { it.id to PreMatch.from(it) }
            }

            vm.loadingState.update { false }
            vm.dialogState.update { null }

            // Refresh starts only after the fresh data is in place.
            if (vm.isActive) {
                vm.liveDataSource.startRefresh()
            }
        }

        if (result is Resource.Error) {
            Logger.log("Error when loading live bets and bet slip")
            vm.loadingState.update { false }
            showResourceError(vm.scrollRepository, result, ErrorSource.CyroFen, vm.dialogState)
        }
    }
}
