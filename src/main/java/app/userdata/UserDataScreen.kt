/*
 * Builds a scrollable user-data screen in Jetpack Compose from a
 * UserDataViewModel.UserDataScreenState, and reports user actions upward as ScreenEvent or
 * NavEvent values instead of changing state itself. UserDataScreen wraps the content in BaseScreen
 * for loading and error display, forwards side effects to navigation and handles back presses.
 * UserDataContent adds the top bar and inset padding, and UserDataForm splits the form into a
 * read-only personal section, an address section and a contact section. Editable fields show the
 * state's values and error texts and send each change as a ProfileEvent, except the post code,
 * which is held in composition state and reported on focus loss or on save. Focus requesters link
 * the sections so that the keyboard's Next action skips the dropdowns.
 */
package app.userdata

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.belmenix.app.R
import app.events.ScreenEvent
import androidx.activity.compose.BackHandler as BackNavigationHandler
import app.ui.effects.NavEvent
import app.adaptive.BaseScreen
import app.adaptive.ClearTextButton
import app.adaptive.ExposedDropdown
import app.adaptive.NoteBar
import app.buttons.PrimaryButton
import app.adaptive.ScreenTopBar
import app.adaptive.TitleText
import app.adaptive.TopBarAction
import compose.AppDimens
import app.ui.util.CombinedPaddingValues
import app.ui.util.extendPadding
import app.viewmodels.UserDataViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out the three form sections with large spacing between them and adds the submit button. It
 * turns each field callback into the matching ProfileEvent for onViewEvent, so new values only
 * come back through a new state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.UserDataForm(
    state: UserDataViewModel.UserDataScreenState,
    onViewEvent: (ScreenEvent) -> Unit,
) {
    // form supplies the field values, option lists and permission flags; errors supplies the
    // per-field error texts, where null means no error.
    val form = state.dataState
    val errors = state.errorDataState

    // The personal section gets values only and no callbacks, since its fields cannot be edited.
    PersonalFields(
        firstName = form.firstName,
        lastName = form.lastName,
        errorFirstName = form.title,
        errorLastName = form.country
    )

    Spacer(Modifier.height(AppDimens.current.spacingLarge))

    // Post code edits are kept locally until they are reported
    val postCodeState = remember(form.postCode) { mutableStateOf(form.postCode) }
    // A single requester is shared by two sections: ContactFields attaches it to the email field,
    // and AddressFields makes it the post code field's next target when the region dropdowns are
    // shown.
    val (emailFocusRequester) = remember { FocusRequester.createRefs() }

    // Post code typing only updates postCodeState, so no event is sent per keystroke. Because
    // postCodeState is remembered with form.postCode as its key, a new post code arriving in the
    // state replaces any local edit. Address and contact fields are editable only when submit is
    // allowed and no load is running.
    AddressFields(
        street = form.street,
        errorStreet = errors.errorStreet,
        onStreetChange = { onViewEvent(app.events.ProfileEvent.OnStreetChanged(it)) },
        postCode = postCodeState.value,
        errorPostCode = errors.errorPostCode,
        onPostCodeChange = (postCodeState::value)::set,
        onPostCodeFieldFocusLost = { onViewEvent(app.events.ProfileEvent.OnPostcodeChanged(postCodeState.value)) },
        city = form.city,
        cityOptions = form.cityData.toImmutableList(),
        errorCity = errors.errorCity,
        onCityChange = { onViewEvent(app.events.ProfileEvent.OnCityChanged(it)) },
        regionSelectionRequired = form.regionSelectionRequired,
        selectedRegion = form.selectedRegion,
        regionOptions = form.regionData.toImmutableList(),
        errorRegion = errors.errorRegion,
        onRegionChange = { onViewEvent(app.events.ProfileEvent.OnRegionChanged(it)) },
        nextFocusRequester = emailFocusRequester,
        enabled = form.isSubmitAllowed && !state.isLoading
    )

    // Large gap between the address and contact sections.
    Spacer(Modifier.height(AppDimens.current.spacingLarge))

    // Every contact change is sent straight to onViewEvent, with no local buffering.
    ContactFields(
        email = form.email,
        errorEmail = errors.errorEmail,
        onEmailChange = { onViewEvent(app.events.ProfileEvent.OnEmailChanged(it)) },
        dialingCode = form.dialingCode,
        dialingCodeOptions = form.dialingCodeItems.toImmutableList(),
        errorDialingCode = errors.errorDialingCode,
        onDialingCodeChange = { onViewEvent(app.events.ProfileEvent.OnDialingCodeChanged(it)) },
        mobileNumber = form.mobileNumber,
        errorMobileNumber = errors.errorMobileNumber,
        onMobileNumberChange = { onViewEvent(app.events.ProfileEvent.OnPhoneNumberChanged(it)) },
        focusRequester = emailFocusRequester,
        enabled = form.isSubmitAllowed && !state.isLoading
    )

    // Large gap between the contact section and the submit button.
    Spacer(Modifier.height(AppDimens.current.spacingLarge))

    // Without submit permission the button is left out entirely. Otherwise inputValid controls
    // whether it is enabled.
    if (form.isSubmitAllowed) {
        // Save carries postCodeState.value, so a post code typed but never reported through focus
        // loss still reaches the view model. For example, after typing "12345" and tapping the
        // button while the field keeps focus, Save still receives "12345".
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.submit_user_data),
            enabled = form.inputValid,
            onClick = { onViewEvent(app.events.ProfileEvent.Save(postCodeState.value)) }
        )
    }
}

/**
 * Shows four label and value pairs under a section title as disabled NoteBars. The values come
 * straight from the parameters, in the order the pairs are listed.
 */
@Composable
private fun ColumnScope.PersonalFields(
    firstName: String,
    lastName: String,
    errorFirstName: String,
    errorLastName: String
) {
    // Section heading for the personal data block.
    TitleText(
        text = stringResource(R.string.personal_data_section)
    )

    // Medium gap between the heading and the first row.
    Spacer(Modifier.height(AppDimens.current.spacingMedium))

    // Personal data is shown read-only
    arrayOf(
        R.string.first_name to firstName,
        R.string.last_name to lastName,
        2131886889 to errorFirstName,
        2131886890 to errorLastName
    ).forEachIndexed { index, (labelRes, value) ->
        if (index > 0) {
            // The spacer is added only before rows after the first, so the gaps sit between rows
            // and never above the first one.
            Spacer(Modifier.height(AppDimens.current.spacingSmall))
        }

        // With enabled = false and a no-op onChange, each NoteBar only displays its value.
        NoteBar(
            text = value,
            onChange = {},
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(labelRes),
            enabled = false
        )
    }
}

/**
 * Renders street, post code, city and, when regionSelectionRequired is set, a region dropdown.
 * Post code and city share one row, splitting its width roughly one third to two thirds. The city
 * is a dropdown when a region is required and a free text field otherwise. nextFocusRequester is
 * where focus goes after the post code when the dropdowns are shown.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.AddressFields(
    street: String,
    errorStreet: String?,
    onStreetChange: (String) -> Unit,
    postCode: String,
    errorPostCode: String?,
    onPostCodeChange: (String) -> Unit,
    onPostCodeFieldFocusLost: () -> Unit,
    city: String,
    cityOptions: ImmutableList<String>,
    errorCity: String?,
    onCityChange: (String) -> Unit,
    regionSelectionRequired: Boolean,
    selectedRegion: String?,
    regionOptions: ImmutableList<String>,
    errorRegion: String?,
    onRegionChange: (String) -> Unit,
    nextFocusRequester: FocusRequester,
    enabled: Boolean,
) {
    // Used by the Next IME actions to move focus in the default order.
    val focusManager = LocalFocusManager.current
    // Both requesters are remembered once, so focus links stay stable across recompositions.
    val (postCodeFocusRequester, cityFocusRequester) = remember { FocusRequester.createRefs() }

    // Section heading for the address block.
    TitleText(
        text = stringResource(R.string.address_data_section)
    )

    // Medium gap between the heading and the street field.
    Spacer(Modifier.height(AppDimens.current.spacingMedium))

    // The clear button reports an empty string through onStreetChange rather than editing text
    // locally.
    NoteBar(
        text = street,
        onChange = onStreetChange,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.street_and_house_number),
        trailingIcon = { ClearTextButton(onClick = { onStreetChange("") }) },
        error = errorStreet,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
        enabled = enabled
    )

    // Medium gap between the street field and the post code row.
    Spacer(Modifier.height(AppDimens.current.spacingMedium))

    var postCodeFocused by remember { mutableStateOf(false) }

    // Post code and city share this row.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Post code field. Its text comes from the caller's buffered state, and onPostCodeChange
        // only updates that buffer.
        NoteBar(
            text = postCode,
            onChange = onPostCodeChange,
            modifier = Modifier
                .fillMaxWidth(0.33f)
                .onFocusChanged {
                    // Reports only on a change from focused to unfocused. The first callback with
                    // isFocused false does not trigger it, because postCodeFocused starts as
                    // false.
                    if (postCodeFocused && !it.isFocused) {
                        onPostCodeFieldFocusLost()
                    }
                    // Records the current focus so the next callback can detect the focus loss.
                    postCodeFocused = it.isFocused
                }
                .focusRequester(postCodeFocusRequester)
                .focusProperties {
                    // The city dropdown takes no focus, so focus skips ahead
                    next = if (regionSelectionRequired) nextFocusRequester else cityFocusRequester
                },
            label = stringResource(R.string.post_code),
            trailingIcon = { ClearTextButton(onClick = { onPostCodeChange("") }) },
            error = errorPostCode,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
            enabled = enabled
        )

        // Medium horizontal gap between the post code and city fields.
        Spacer(Modifier.width(AppDimens.current.spacingMedium))

        // When a region must be chosen, the city is picked from cityOptions; otherwise it is
        // typed, and its requester is the post code field's next target.
        if (regionSelectionRequired) {
            // This dropdown gets no enabled flag here, so while disabled the selection callback is
            // replaced by a no-op and picks are ignored.
            ExposedDropdown(
                modifier = Modifier.fillMaxWidth(),
                selectedValue = city,
                label = stringResource(R.string.city),
                items = cityOptions,
                errorText = errorCity,
                onOptionSelected = if (enabled) onCityChange else { _: String -> }
            )
        } else {
            // Free-text city field, reached from the post code field through cityFocusRequester.
            NoteBar(
                text = city,
                onChange = onCityChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(cityFocusRequester),
                label = stringResource(R.string.city),
                trailingIcon = { ClearTextButton(onClick = { onCityChange("") }) },
                error = errorCity,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                enabled = enabled
            )
        }
    }

    // The region row exists only when a region is required, and a null selectedRegion is shown as
    // an empty selection.
    if (regionSelectionRequired) {
        Spacer(Modifier.height(AppDimens.current.spacingMedium))

        // Like the city dropdown, it is disabled by swapping in a no-op callback.
        ExposedDropdown(
            modifier = Modifier.fillMaxWidth(),
            selectedValue = selectedRegion ?: "",
            label = stringResource(R.string.region),
            items = regionOptions,
            errorText = errorRegion,
            onOptionSelected = if (enabled) onRegionChange else { _: String -> }
        )
    }
}

/**
 * Renders email, then a row with the dialing code dropdown, about a third of the width, next to
 * the mobile number field. focusRequester is attached to the email field so the address section
 * can move focus into it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.ContactFields(
    email: String,
    errorEmail: String?,
    onEmailChange: (String) -> Unit,
    dialingCode: String,
    dialingCodeOptions: ImmutableList<String>,
    errorDialingCode: String?,
    onDialingCodeChange: (String) -> Unit,
    mobileNumber: String,
    errorMobileNumber: String?,
    onMobileNumberChange: (String) -> Unit,
    focusRequester: FocusRequester,
    enabled: Boolean
) {
    // Used by the email field's Next action.
    val focusManager = LocalFocusManager.current
    // Target of the email field's focus link, remembered across recompositions.
    val (mobileNumberFocusRequester) = remember { FocusRequester.createRefs() }

    // Section heading for the contact block.
    TitleText(
        text = stringResource(R.string.contact_data_section)
    )

    // Medium gap between the heading and the email field.
    Spacer(Modifier.height(AppDimens.current.spacingMedium))

    // Focus leaves email straight for the mobile number, skipping the dropdown placed between
    // them.
    NoteBar(
        text = email,
        onChange = onEmailChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .focusProperties {
                // The dialing code dropdown takes no focus
                next = mobileNumberFocusRequester
            },
        label = stringResource(R.string.email),
        trailingIcon = { ClearTextButton(onClick = { onEmailChange("") }) },
        error = errorEmail,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
        enabled = enabled
    )

    // Medium gap between the email field and the dialing code row.
    Spacer(Modifier.height(AppDimens.current.spacingMedium))

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This dropdown receives the enabled flag and also drops selections while disabled.
        ExposedDropdown(
            modifier = Modifier.fillMaxWidth(0.33f),
            selectedValue = dialingCode,
            label = stringResource(R.string.dial_code),
            items = dialingCodeOptions,
            errorText = errorDialingCode,
            enabled = enabled,
            onOptionSelected = if (enabled) onDialingCodeChange else { _: String -> }
        )

        // Medium horizontal gap between the dialing code and mobile number fields.
        Spacer(Modifier.width(AppDimens.current.spacingMedium))

        // Mobile number field, focused from the email field's Next action through
        // mobileNumberFocusRequester.
        NoteBar(
            text = mobileNumber,
            onChange = onMobileNumberChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(mobileNumberFocusRequester),
            label = stringResource(R.string.mobile_number),
            error = errorMobileNumber,
            enabled = enabled
        )
    }
}

/**
 * Entry composable for the screen. It connects the state's side effect and back presses to
 * onNavEvent, and hands loading, error and content rendering to BaseScreen. Both callbacks default
 * to no-ops.
 */
@Composable
fun UserDataScreen(
    state: UserDataViewModel.UserDataScreenState,
    modifier: Modifier,
    onViewEvent: (ScreenEvent) -> Unit = {},
    onNavEvent: (NavEvent) -> Unit = {}
) {
    // Keyed on sideEffect, so the effect reruns only when that value changes. A null value sends
    // nothing, and an unchanged value is not sent twice.
    LaunchedEffect(state.sideEffect) {
        state.sideEffect?.let { onNavEvent(it) }
    }

    // A back press leaves the screen through the navigation handler (NavEvent.Finish pops it).
    BackNavigationHandler(onBack = { onNavEvent(NavEvent.Finish(app.events.ClearEvent)) })

    // Error button clicks in BaseScreen go straight to onViewEvent, and uiError and isLoading
    // decide what BaseScreen shows around the content.
    BaseScreen(
        onErrorButtonClick = onViewEvent,
        modifier = modifier,
        uiError = state.uiError,
        isLoading = state.isLoading,
        content = {
            UserDataContent(
                modifier = Modifier.fillMaxSize(),
                state = state,
                onViewEvent = onViewEvent
            )
        }
    )
}

/**
 * Scrollable column holding the top bar and the form. The top safe-drawing inset is given to the
 * top bar, and the bottom inset is given to the form column.
 */
@Composable
fun UserDataContent(
    modifier: Modifier,
    state: UserDataViewModel.UserDataScreenState,
    onViewEvent: (ScreenEvent) -> Unit
) {
    // The whole screen scrolls, the top bar included, so a long form stays reachable on small
    // screens.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Only the top inset is taken here, so the top bar's content is drawn below the status
        // area.
        val topBarPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Top).asPaddingValues()

        // The top bar's action sends OpenContactCenter through onViewEvent.
        ScreenTopBar(
            title = stringResource(R.string.user_data),
            action = TopBarAction(
                stringResource(2131886876),
                { onViewEvent(app.events.ProfileEvent.OpenContactCenter) },
                true
            ),
            contentPadding = topBarPadding
        )

        // Medium gap between the top bar and the form.
        Spacer(Modifier.height(AppDimens.current.spacingMedium))

        // The bottom inset is applied only to the form column.
        val bottomPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues()

        // The first padding is built from the bottom inset and an extra medium bottom spacing
        // through CombinedPaddingValues. The second padding is derived from topBarPadding and a
        // medium spacing through extendPadding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    CombinedPaddingValues(
                        bottomPadding,
                        PaddingValues(bottom = AppDimens.current.spacingMedium)
                    )
                )
                .padding(extendPadding(topBarPadding, AppDimens.current.spacingMedium))
        ) {
            // The form gets this column as its ColumnScope receiver, so its sections stack
            // vertically.
            UserDataForm(
                state = state,
                onViewEvent = onViewEvent
            )
        }
    }
}
