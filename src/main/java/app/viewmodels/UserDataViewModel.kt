/*
 * Backs a profile address form: loads the stored profile, looks up the cities and regions for a
 * post code, validates and saves the edits, and reports results. Six private MutableStateFlows
 * hold loading, form values, per-field errors, a screen error and a one-shot effect, and combine
 * merges them with the session into one StateFlow read through getStateFlow. The screen drives
 * everything through dispatch: field events write a value and clear that field's error, while
 * LoadUserData and Save start coroutines in viewModelScope. countryId comes from a successful
 * profile load and must be set before any post code lookup or save reads it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ProfileEvent
import app.events.ScreenEvent
import app.events.UnsupportedEventException
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.collections.immutable.toImmutableList
import com.belmenix.app.R
import app.models.interfaces.CodeVerifier
import app.models.interfaces.LanguageSource
import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import app.ui.effects.ErrorMessageSource
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.util.InputValidationKey
import app.util.LocaleMapper
import app.logging.Logger
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.ProfileData
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.nav.params.concrete.SmsVerificationScreenParams
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserDataViewModel(
    private val profileRepository: ProfileRepository,
    private val sessionRepository: SessionModel,
    private val languageSource: LanguageSource,
    private val regionRepository: CodeVerifier,
    private val stringProvider: StringProvider,
    private val uiErrorMapper: UiErrorMapper
) : ViewModel(), EventHandler {
    /**
     * Assigned inside the success branch of loadUserData and read by loadRegionData and
     * submitProfile; being lateinit, reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryId: String

    private val isLoading = MutableStateFlow(false)
    /**
     * Holds at most one pending navigation or snackbar; a new effect replaces one the screen has
     * not consumed yet, and ClearEvent resets it to null.
     */
    private val sideEffect = MutableStateFlow<NavEvent?>(null)
    private val dataState = MutableStateFlow(UserDataState())
    private val errorDataState = MutableStateFlow(UserErrorDataState())
    private val uiError = MutableStateFlow<UiError?>(null)
    /**
     * Rebuilt from each successful post code lookup so that a region name picked in the UI can be
     * turned back into its id; with duplicate names associate keeps the last id.
     */
    private var regionIdsByName: Map<String, Int> = mapOf()

    private val sessionFlow = sessionRepository.walletsFlow

    /**
     * Form values are kept as plain strings; cityData and regionData are the option lists from the
     * latest lookup, and the selected fields are the entries chosen from them.
     */
    data class UserDataState(
        val title: String = "",
        val country: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val street: String = "",
        val postCode: String = "",
        val dialingCode: String = "",
        val email: String = "",
        val mobileNumber: String = "",

        val city: String = "",
        val cityData: List<String> = listOf(),
        val selectedCity: String? = null,
        val regionData: List<String> = listOf(),
        val selectedRegion: String? = null,
        val selectedRegionId: Int? = null,
        val regionSelectionRequired: Boolean = false,

        val dialingCodeItems: List<String> = listOf(),
        val inputValid: Boolean = true,

        val isSubmitAllowed: Boolean = false
    )

    /**
     * One message per input field, where null means the field shows no error.
     */
    data class UserErrorDataState(
        val errorStreet: String? = null,
        val errorPostCode: String? = null,
        val errorCity: String? = null,
        val errorRegion: String? = null,
        val errorDialingCode: String? = null,
        val errorEmail: String? = null,
        val errorMobileNumber: String? = null
    )

    /**
     * The vararg form of combine hands over an array in argument order, so index 1 is the session
     * even though it is declared second; reordering the arguments requires updating every cast.
     * Nothing is emitted until all six flows have a value, and Eagerly starts collecting at
     * construction, so the default UserDataScreenState is shown until then.
     */
    private val stateFlow: StateFlow<UserDataScreenState> = combine(
        isLoading, sessionFlow, dataState, errorDataState, uiError, sideEffect
    ) { values ->
        UserDataScreenState(
            isLoading = values[0] as Boolean,
            dataState = values[2] as UserDataState,
            errorDataState = values[3] as UserErrorDataState,
            uiError = values[4] as UiError?,
            sideEffect = values[5] as NavEvent?,
            session = values[1] as IwSession
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = UserDataScreenState())

    init {
        // Marks the screen as loading from the start, so the first combined state shows a spinner
        // until the first profile fetch finishes.
        isLoading.value = true
    }

    /**
     * Snapshot consumed by the UI; the unauthorized session default is only visible before
     * sessionFlow emits.
     */
    data class UserDataScreenState(
        val isLoading: Boolean = true,
        val dataState: UserDataState = UserDataState(),
        val errorDataState: UserErrorDataState = UserErrorDataState(),
        val uiError: UiError? = null,
        val sideEffect: NavEvent? = null,
        val session: IwSession = IwSession.generateUnauthorizedSessionValue()
    )

    fun getStateFlow() = stateFlow

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is ProfileEvent.LoadUserData -> {
                // Each LoadUserData launches a new fetch, so repeated events can run overlapping
                // fetches whose results are applied in completion order.
                viewModelScope.launch { loadUserData() }
            }

            is ProfileEvent.OnCityChanged -> dataState.update { it.copy(city = event.city) }
                .also { errorDataState.update { it.copy(errorCity = null) } }

            is ProfileEvent.OnStreetChanged -> dataState.update { it.copy(street = event.street) }
                .also { errorDataState.update { it.copy(errorStreet = null) } }

            is ProfileEvent.OnRegionChanged -> dataState.update {
                // A name that was not in the latest lookup result gives a null region id.
                it.copy(selectedRegion = event.region, selectedRegionId = regionIdsByName[event.region])
            }
                .also { errorDataState.update { it.copy(errorRegion = null) } }

            is ProfileEvent.OnPostcodeChanged -> setPostCode(event.postcode)

            is ProfileEvent.OnEmailChanged -> dataState.update { it.copy(email = event.email) }
                .also { errorDataState.update { it.copy(errorEmail = null) } }

            is ProfileEvent.OnDialingCodeChanged -> dataState.update { it.copy(dialingCode = event.dialingCode) }
                .also { errorDataState.update { it.copy(errorDialingCode = null) } }

            is ProfileEvent.OnPhoneNumberChanged -> dataState.update { it.copy(mobileNumber = event.phoneNumber) }
                .also { errorDataState.update { it.copy(errorMobileNumber = null) } }

            is ClearEvent -> sideEffect.update { null }

            is ProfileEvent.Save -> {
                viewModelScope.launch {
                    // The submit waits until the post code lookup has finished
                    val postCodeJob = setPostCode(event.postCode)
                    // join suspends until the lookup for the new post code returns, so
                    // submitProfile reads the city and region it filled in; for an unchanged code
                    // the job is already complete and the submit runs at once.
                    viewModelScope.launch {
                        postCodeJob.join()
                        submitProfile()
                    }
                }
            }
            is ProfileEvent.OpenContactCenter -> sideEffect.update {
                // Opens the contact center web page, whose address is derived by LocaleMapper from
                // the current language code.
                NavEvent.RouteNavigation(
                    AppRoute.Web,
                    createWebScreenParam(
                        absoluteUrl = LocaleMapper.toLocale(languageSource.languageCode),
                        title = stringProvider.getString(R.string.contact_center_service),
                        screenNameSuffix = InquiryOrigin.NEW_INQUIRY
                    )
                )
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Fetches the profile, copies every field into the form with nulls turned into empty strings,
     * and then starts a region lookup for the stored post code; a failed fetch only sets the
     * screen error.
     */
    private suspend fun loadUserData() {
        isLoading.update { true }
        // Loading is cleared as soon as the fetch returns, before the result is applied, whether
        // it succeeded or failed.
        profileRepository.fetchProfile().also { isLoading.update { false } }.let { result ->
            when (result) {
                is Resource.Success -> dataState.update {
                    // Set inside the update lambda, before the region lookup below is launched, so
                    // that lookup already sees the country.
                    countryId = result.data.countryId.orEmpty()
                    it.copy(
                        title = result.data.title.orEmpty(),
                        country = result.data.country.orEmpty(),
                        regionSelectionRequired = result.data.hasRegionField,
                        isSubmitAllowed = result.data.isSubmitAllowed,
                        firstName = result.data.firstName.orEmpty(),
                        lastName = result.data.lastName.orEmpty(),

                        street = result.data.street.orEmpty(),
                        postCode = result.data.postcode.orEmpty(),
                        city = result.data.city.orEmpty(),

                        dialingCodeItems = result.data.dialingCodes.map { code -> code.toString() },
                        dialingCode = result.data.mobileDialCode.orEmpty(),

                        email = result.data.email.orEmpty(),
                        mobileNumber = result.data.mobilePhoneNumber.orEmpty(),
                    )
                }.also {
                    // The lookup's first city, when there is one, replaces the city just loaded
                    // from the profile, and the selected region is taken from the lookup rather
                    // than from the profile.
                    viewModelScope.launch { loadRegionData(result.data.postcode.orEmpty()) }
                }

                is Resource.Error -> uiError.update {
                    // No retry event is passed, so the error shows no retry button.
                    uiErrorMapper.toUiError(
                        result,
                        null
                    )
                }
            }
        }
    }

    /**
     * Returns a Job the caller can wait on. The stored code is trimmed but the argument is not:
     * stored "1010 " against "1010" counts as unchanged and gives an already completed job, while
     * "1020" starts a lookup, stores the new code and clears its error.
     */
    private fun setPostCode(postCode: String): Job {
        Logger.debug("setPostCode: $postCode")
        return if (dataState.value.postCode.trim().toString() == postCode) {
            // Unchanged post code: nothing to load, hand back a finished job
            CompletableDeferred(Unit)
        } else {
            viewModelScope.launch { loadRegionData(postCode) }.also {
                dataState.update { it.copy(postCode = postCode) }
                errorDataState.update { it.copy(errorPostCode = null) }
            }
        }
    }

    /**
     * Asks the verifier for the cities and regions of a post code in countryId and writes the
     * options, best matches and errors into state.
     */
    private suspend fun loadRegionData(postCode: String) {
        regionRepository.verifyCode(countryId, postCode).let { result ->
            when (result) {
                is Resource.Success -> {
                    val pobCities = result.data.poBoxInfo.map { it.city }
                    val regions = result.data.regions.map { it.value }

                    // The first entry of each list is taken as the best match; an empty list gives
                    // null, so the typed city is kept and no region or region id is selected.
                    val pobBestMatch = result.data.poBoxInfo.firstOrNull()?.city
                    val regionsBestMatch = result.data.regions.firstOrNull()?.value
                    val regionIdBestMatch = result.data.regions.firstOrNull()?.key
                    regionIdsByName = result.data.regions.associate { it.value to it.key }

                    dataState.update {
                        it.copy(
                            city = pobBestMatch ?: it.city,
                            cityData = pobCities,
                            selectedCity = pobBestMatch,
                            regionData = regions,
                            selectedRegion = regionsBestMatch,
                            selectedRegionId = regionIdBestMatch
                        )
                    }
                    // The post code error always clears on success, but city and region errors
                    // clear only when the lookup supplied a match for that field.
                    errorDataState.update {
                        it.copy(
                            errorPostCode = null,
                            errorCity = if (pobBestMatch != null) null else it.errorCity,
                            errorRegion = if (regionsBestMatch != null) null else it.errorRegion
                        )
                    }
                }

                is Resource.Error -> {
                    // The message comes from the validation map's POST_CODE entry, otherwise the
                    // generic text; only validation errors also raise a snackbar, while other
                    // errors just mark the post code field.
                    val error = result.errorType as? ErrorType.InputValidation
                    val errorMessage = error?.errorMessageMap?.get(InputValidationKey.POST_CODE)
                        ?: stringProvider.getString(R.string.generic_error)

                    if (result.errorType is ErrorType.InputValidation) {
                        sideEffect.update { NavEvent.ShowSnackBar(errorMessage, ErrorMessageSource.Error) }
                    }

                    errorDataState.update {
                        it.copy(
                            errorPostCode = errorMessage
                        )
                    }
                }
            }
        }
    }

    /**
     * Trims the six editable fields and returns without saving only when all six are empty; if any
     * one has text, the save goes ahead.
     */
    private suspend fun submitProfile() {
        val street = dataState.value.street.trim().toString()
        val postCode = dataState.value.postCode.trim().toString()
        val city = dataState.value.city.trim().toString()
        val email = dataState.value.email.trim().toString()
        val dialingCode = dataState.value.dialingCode.trim().toString()
        val mobileNumber = dataState.value.mobileNumber.trim().toString()

        if (street.isEmpty() && postCode.isEmpty() && city.isEmpty() && email.isEmpty() && dialingCode.isEmpty() && mobileNumber.isEmpty())
            return

        isLoading.update { true }

        // The finally block clears loading even when saveProfile throws, and the exception then
        // leaves the coroutine.
        val result = try {
            // Clears every field error before saving, so only the errors from this response are
            // shown afterwards.
            errorDataState.update { UserErrorDataState() }
            profileRepository.saveProfile(
                ProfileData(
                    title = dataState.value.title,
                    firstName = dataState.value.firstName,
                    lastName = dataState.value.lastName,
                    street = street,
                    postcode = postCode,
                    city = city,
                    country = dataState.value.country,
                    countryId = countryId,
                    regionId = dataState.value.selectedRegionId,
                    hasRegionField = dataState.value.regionSelectionRequired,
                    email = email,
                    mobileDialCode = dialingCode,
                    mobilePhoneNumber = mobileNumber,
                    dialingCodes = dataState.value.dialingCodeItems.mapNotNull { code -> code.toIntOrNull() }.toImmutableList(),
                    isSubmitAllowed = dataState.value.isSubmitAllowed
                )
            )
        } finally {
            isLoading.update { false }
        }

        when (result) {
            is Resource.Success -> {
                // Navigates to SMS verification only when the server requires it and supplies its
                // data; otherwise a success snackbar uses the server's message or the default
                // text.
                val smsData = result.data.smsVerificationData
                if (result.data.smsVerificationRequired && smsData != null) {
                    sideEffect.update {
                        NavEvent.RouteNavigation(
                            AppRoute.SmsVerification,
                            SmsVerificationScreenParams(data = smsData)
                        )
                    }
                } else {
                    val successMessage =
                        result.data.successMessage ?: stringProvider.getString(R.string.snackbar_success_save)
                    sideEffect.update {
                        NavEvent.ShowSnackBar(
                            text = successMessage,
                            style = ErrorMessageSource.Info
                        )
                    }
                }
            }

            is Resource.Error -> result.errorType.also { errorType ->
                if (errorType is ErrorType.InputValidation) {
                    // Each validation key is routed to its field's error; keys without a field
                    // raise a snackbar instead, and with several such keys the last one replaces
                    // the earlier ones.
                    errorType.errorMessageMap.keys.forEach { key ->
                        Logger.debug("Handling key: $key")
                        val value = errorType.errorMessageMap[key]

                        when (key) {
                            InputValidationKey.ADDRESS ->
                                errorDataState.update { it.copy(errorStreet = value) }

                            InputValidationKey.POST_CODE ->
                                errorDataState.update { it.copy(errorPostCode = value) }

                            InputValidationKey.CITY ->
                                errorDataState.update { it.copy(errorCity = value) }

                            InputValidationKey.REGION ->
                                errorDataState.update { it.copy(errorRegion = value) }

                            InputValidationKey.COUNTRY_CODE ->
                                errorDataState.update { it.copy(errorDialingCode = value) }

                            InputValidationKey.EMAIL ->
                                errorDataState.update { it.copy(errorEmail = value) }

                            InputValidationKey.MOBILE_NUMBER ->
                                errorDataState.update { it.copy(errorMobileNumber = value) }

                            else -> {
                                Logger.error("Invalid error type: $key")
                                sideEffect.update {
                                    NavEvent.ShowSnackBar(
                                        value ?: stringProvider.getString(R.string.generic_error),
                                        style = ErrorMessageSource.Error
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Errors that are not input validation become the screen error, with no retry
                    // event passed.
                    uiError.update { uiErrorMapper.toUiError(result, null) }
                }
                isLoading.update { false }
            }
        }
    }
}
