/*
 * Builds the password-change screen: a date-of-birth field that opens a modal date picker, three
 * password fields and a confirm button, all inside an error wrapper. PasswordChangeScreen forwards
 * the state's side effect to navigation and hands ChangePasswordContent to ErrorButton.
 * ChangePasswordContent owns the picker and dialog state, turns the confirmed millis into a
 * LocalDate, and passes it to ChangePasswordFields together with a shared interaction source and
 * focus manager. Password values and errors are read back from PasswordChangeScreenState, and
 * every edit or click goes out as a FormEvent through onViewEvent.
 */
package app.changepassword

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.belmenix.app.R
import app.adaptive.ErrorButton
import app.adaptive.TextFieldWithPlaceholder
import app.adaptive.textButton
import app.adaptive.ScaffoldBackground
import app.adaptive.ScreenHeader
import app.adaptive.textLinkButton
import app.adaptive.TextFieldVariant
import app.events.FormEvent
import app.events.ScreenEvent
import app.ui.effects.NavEvent
import app.lifecycle.AppColors
import compose.AppDimens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import app.adaptive.plusHorizontal
import app.viewmodels.PasswordChangeViewModel.PasswordChangeScreenState
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Holds all date-picker state locally and reports only the confirmed date upward, so the view
 * model never sees a date the user browsed to and then cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordContent(
    modifier: Modifier = Modifier,
    state: PasswordChangeScreenState,
    onViewEvent: (ScreenEvent) -> Unit,
) {
    // The picker starts at the date exactly 18 years ago
    val dateOfBirthLimit = LocalDateTime.now()
        .minusYears(18)
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
    // The initial value is used only when the state is first created, so the limit recomputed on
    // later recompositions does not move the picker.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dateOfBirthLimit,
    )
    // The date confirmed in the dialog; the preset counts as chosen. The picker's millis are the
    // chosen day's midnight in UTC. DateSelected is sent when the date changes.
    var confirmedDateMillis by rememberSaveable { mutableStateOf(datePickerState.selectedDateMillis) }
    // Converting in UTC rather than the system zone keeps the day the user tapped. Midnight UTC
    // read in a UTC-5 zone would be 19:00 on the previous day.
    val currentDate = confirmedDateMillis?.let {
        Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
    }
    // Keyed on the LocalDate, so it sends only when the day actually changes. On first composition
    // it sends the preset date, so the view model receives a date before the user opens the
    // dialog.
    LaunchedEffect(currentDate) {
        if (currentDate != null) {
            onViewEvent(FormEvent.DateSelected(currentDate))
        }
    }
    // Saved across configuration changes, so an open dialog stays open after rotation.
    var showModal by rememberSaveable { mutableStateOf(false) }
    if (showModal) {
        // Cancelling puts the picker back on the confirmed date.
        val cancel = {
            showModal = false
            datePickerState.selectedDateMillis = confirmedDateMillis
        }
        // Tapping outside the dialog or pressing back runs the same cancel path as the dismiss
        // button.
        DatePickerDialog(
            onDismissRequest = cancel,
            confirmButton = {
                textLinkButton(
                    text = stringResource(R.string.next),
                    onClick = {
                        showModal = false
                        confirmedDateMillis = datePickerState.selectedDateMillis
                    },
                )
            },
            dismissButton = {
                textLinkButton(
                    text = stringResource(R.string.cancel),
                    onClick = cancel,
                )
            },
            colors = DatePickerDefaults.colors(containerColor = AppColors.surface),
        ) {
            // Without the mode toggle, the picker stays in calendar mode and offers no typed-date
            // input.
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = AppColors.surface,
                    currentYearContentColor = AppColors.primary,
                    selectedYearContainerColor = AppColors.primary,
                    todayContentColor = AppColors.primary,
                    todayDateBorderColor = AppColors.primary,
                ),
            )
        }
    }
    // This same source is passed to the date field below, so focus interactions on that field
    // drive isDateFocused here.
    val interactionSource = remember { MutableInteractionSource() }
    val isDateFocused by interactionSource.collectIsFocusedAsState()
    val localFocusManager = LocalFocusManager.current
    // Focusing the date field opens the picker instead of keeping the focus
    LaunchedEffect(key1 = isDateFocused) {
        // Focus is cleared on every run. This lets isDateFocused fall back to false, so the next
        // tap on the field is a fresh focus change that reopens the dialog. If the field stayed
        // focused, a second tap would not re-run this effect.
        localFocusManager.clearFocus()
        if (isDateFocused) {
            showModal = true
        }
    }
    // The whole form scrolls, so every field and the button stay reachable when the content is
    // taller than the viewport.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // Only the horizontal safe-drawing insets are taken. The header uses them as they are, and
        // the fields combine them with sectionSpacing through plusHorizontal.
        val insetsPadding = WindowInsets.safeDrawing
            .only(WindowInsetsSides.Horizontal)
            .asPaddingValues()
        ScreenHeader(
            title = stringResource(R.string.change_password),
            contentPadding = insetsPadding,
        )
        Spacer(Modifier.height(AppDimens.current.fieldSpacing))
        ChangePasswordFields(
            state = state,
            onViewEvent = onViewEvent,
            date = currentDate,
            interactionSource = interactionSource,
            focusManager = localFocusManager,
            modifier = Modifier.padding(insetsPadding.plusHorizontal(AppDimens.current.sectionSpacing)),
        )
        ScaffoldBackground()
    }
}

/**
 * Stateless. It renders values and errors from state and turns each user action into a
 * ScreenEvent; the date arrives already converted by the caller.
 */
@Composable
fun ChangePasswordFields(
    state: PasswordChangeScreenState,
    onViewEvent: (ScreenEvent) -> Unit,
    date: LocalDate?,
    interactionSource: MutableInteractionSource,
    focusManager: FocusManager,
    modifier: Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = modifier,
    ) {
        // Without a text input service the date field never opens the keyboard
        CompositionLocalProvider(LocalTextInputService provides null) {
            val dateFieldPlaceholder = stringResource(R.string.date_of_birth)
            // A null date becomes an empty string, so the placeholder shows instead. Day 5 of
            // month 3 renders as "05.03." followed by the four-digit year.
            val selectedDate = date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) ?: ""
            val dateErrorMessage = state.changePasswordErrorState.errorDateOfBirth
            // onValueChange ignores input, so the displayed text changes only when the caller
            // passes a new date from the dialog.
            TextFieldWithPlaceholder(
                value = selectedDate,
                onValueChange = { },
                modifier = Modifier.focusRequester(focusRequester),
                placeholder = dateFieldPlaceholder,
                trailingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
                variant = TextFieldVariant.Default,
                error = dateErrorMessage,
                interactionSource = interactionSource,
            )
        }
        Spacer(Modifier.height(AppDimens.current.fieldSpacing))
        // ImeAction.Next moves focus down, stepping from the current password to the new password
        // and then to the repeat field. The repeat field sets no IME action.
        TextFieldWithPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.current_password),
            value = state.password,
            error = state.changePasswordErrorState.errorPassword,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            onValueChange = { onViewEvent(FormEvent.PasswordInput(it)) },
        )
        Spacer(Modifier.height(AppDimens.current.fieldSpacing))
        TextFieldWithPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.new_password),
            value = state.newPassword,
            error = state.changePasswordErrorState.errorPasswordNew,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            onValueChange = { onViewEvent(FormEvent.NewPasswordInput(it)) },
        )
        Spacer(Modifier.height(AppDimens.current.fieldSpacing))
        TextFieldWithPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.repeat_password),
            value = state.newPasswordConfirmation,
            error = state.changePasswordErrorState.errorPasswordNewConfirmation,
            onValueChange = { onViewEvent(FormEvent.ConfirmPasswordInput(it)) },
        )
        Spacer(Modifier.height(AppDimens.current.sectionSpacing))
        // Whether the button is enabled comes entirely from state.saveButtonEnabled. A click only
        // emits Save, and no validation happens here.
        textButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.to_confirm),
            enabled = state.saveButtonEnabled,
            onClick = { onViewEvent(FormEvent.Save) },
        )
    }
}
/**
 * Entry point that wires the screen state to view and navigation callbacks.
 */
@Composable
fun PasswordChangeScreen(
    state: PasswordChangeScreenState,
    modifier: Modifier,
    onViewEvent: (ScreenEvent) -> Unit,
    onNavEvent: (NavEvent) -> Unit,
) {

    // Keyed on the side effect value, so each new non-null effect is forwarded once. A repeated
    // equal value does not re-fire, and null is ignored.
    LaunchedEffect(key1 = state.sideEffect) {
        state.sideEffect?.let(onNavEvent)
    }

    // The caller's modifier goes to ErrorButton, while the content is composed with its default
    // modifier. Error-button clicks are forwarded to onViewEvent unchanged.
    ErrorButton(
        onErrorButtonClick = { onViewEvent(it) },
        modifier = modifier,
        uiError = state.uiError,
        content = {
            ChangePasswordContent(
                state = state,
                onViewEvent = onViewEvent,
            )
        },
    )
}
