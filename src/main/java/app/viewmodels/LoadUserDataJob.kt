/*
 * Fetches the user's profile and writes the result into the view model's state flows. The loading
 * flag is cleared before the result is checked, so it drops on both success and error. On success,
 * the profile's fields become a UserDataState, with nulls turned into empty strings. A region
 * update is then launched for the postcode. On error, a shared handler maps the failure into
 * uiError and passes LoadUserData along with it.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import app.events.UserDataEvent
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadUserDataJob(
    val viewModel: UserDataViewModel,
) {
    suspend operator fun invoke() {
        val data = viewModel.profileRepository.fetchProfile()
        viewModel.isLoading.update { false }
        when (data) {
            is Resource.Success -> {
                val profile = data.data
                // Clears any earlier error before the new data is shown.
                viewModel.uiError.update { null }
                viewModel.dataState.update {
                    UserDataState(
                        title = profile.title.orEmpty(),
                        country = profile.country.orEmpty(),
                        firstName = profile.firstName.orEmpty(),
                        lastName = profile.lastName.orEmpty(),
                        street = profile.street.orEmpty(),
                        postCode = profile.postcode.orEmpty(),
                        dialingCode = profile.mobileDialCode.orEmpty(),
                        email = profile.email.orEmpty(),
                        mobileNumber = profile.mobilePhoneNumber.orEmpty(),
                        city = profile.city.orEmpty(),
                        selectedCity = profile.city.orEmpty(),
                        regionSelectionRequired = profile.hasRegionField,
                        dialingCodeItems = profile.dialingCodes.map { code -> code.toString() },
                        isSubmitAllowed = profile.isSubmitAllowed,
                    )
                }
                // The `!!` throws if the profile has no country id, and that happens after
                // dataState has already been updated.
                viewModel.countryId = profile.countryId!!
                // Without a postcode, the job ends here and no region update is launched.
                val postalCode = profile.postcode ?: return
                // The update runs as its own coroutine, so this job does not wait for it; the city
                // argument is passed as null.
                viewModel.viewModelScope.launch { UpdateRegionDataCoroutine(viewModel, postalCode, null).invoke() }
            }

            is Resource.Error -> {
                handleResourceError(
                    viewModel.uiErrorMapper,
                    data,
                    UserDataEvent.LoadUserData,
                    viewModel.uiError
                )
            }
        }
    }
}
