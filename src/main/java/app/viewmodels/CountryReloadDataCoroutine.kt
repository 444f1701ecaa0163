/*
 * Refreshes a country screen's top leagues and sport filter from the sport repository. It marks
 * the view model as loading, requests leagues for the country and the currently selected sport,
 * then either updates filter and leagues or reports the error. Loading is cleared after either
 * outcome.
 */
package app.viewmodels

import app.events.ScreenEvent2.ReloadData
import app.mapper.toLeagues
import app.mapper.toSportDetailsMap
import app.viewmodels.CountryViewModel.SportFilter
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.TopLinkId
import com.belmenix.app.entities.domain.base.Resource

suspend fun CountryViewModel.reloadDataCoroutine() {
    isLoading.value = true

    val sportsResult = sportRepository.getCountryTopLeagues(
        topLinkId = TopLinkId.ofInt(countryId),
        sportId = sportFilter.value?.selectedSportId
    )

    when (sportsResult) {
        is Resource.Success -> {
            sportsResult.data.let {
                uiError.value = null

                // The server's selection and sport list replace the whole filter.
                sportFilter.value = SportFilter(
                    selectedSportId = it.selectedSportId?.let { id -> SportId.ofInt(id) },
                    sports = it.availableSports?.toSportDetailsMap().orEmpty()
                )

                leagues.value = it.leagues?.toLeagues().orEmpty()
            }
        }

        is Resource.Error -> {
            errorMapper.handleError(sportsResult, ReloadData, uiError)
        }
    }

    isLoading.value = false
}
