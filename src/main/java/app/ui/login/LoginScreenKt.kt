/*
 * Renders the login form as a stateless Compose screen. LoginScreen reacts to state changes and
 * back presses, then wraps LoginContent, which draws the fields, toggles and buttons from a
 * LoginScreenState. Each user input becomes a LoginEvent passed up through onScreenEvent, so the
 * form never changes its own values; fields update only when the caller supplies a new state.
 * Navigation leaves through onNavEvent when the state carries a side effect, and the screen's
 * outcome, authenticated or left by back, goes out through onLoginSuccess.
 */
package app.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.adaptive.ErrorButton
import app.adaptive.ClearTextButton
import app.adaptive.TextFieldWithPlaceholder
import app.adaptive.labeledCheckbox
import app.adaptive.textButton
import app.adaptive.textLinkButton
import app.events.LoginEvent
import app.events.ScreenEvent
import compose.AppDimens
import app.ui.effects.NavEvent
import androidx.compose.ui.res.stringResource
import app.adaptive.plusPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.viewmodels.LoginViewModel.LoginScreenState

/**
 * Draws the form from state alone and reports each edit as an event; onBack is run in place of an
 * event only when the biometric toggle goes from off to on.
 */
@Composable
internal fun LoginContent(
    state: LoginScreenState,
    modifier: Modifier,
    onScreenEvent: (ScreenEvent) -> Unit,
    onBack: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // Scrolling is set on the outer Box, so the whole form moves as one unit when it is taller
    // than the space it is given.
    val formModifier = modifier
        .verticalScroll(scrollState)

    Box(modifier = formModifier) {
        // Padding keeps content clear of the horizontal and bottom safe-drawing insets, then
        // plusPadding adds 40 more; no top inset is added here.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    WindowInsets.safeDrawing
                        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                        .asPaddingValues()
                        .plusPadding(40)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131886446),
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(AppDimens.current.large))

            // The field shows state.username as given, and every keystroke is sent as
            // OnUsernameChanged, so typing shows up only after the state comes back with the new
            // text.
            TextFieldWithPlaceholder(
                value = state.username,
                onValueChange = { onScreenEvent(LoginEvent.OnUsernameChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2131886448),
                trailingIcon = {
                    if (state.username.isNotEmpty()) {
                        // Clearing reuses the ordinary change event with an empty string, and the
                        // button disappears once the state's username is empty.
                        ClearTextButton(onClick = { onScreenEvent(LoginEvent.OnUsernameChanged("")) })
                    }
                }
            )
            Spacer(modifier = Modifier.height(AppDimens.current.small))

            // This field passes a placeholder rather than a label, asks for a password keyboard
            // and masks the shown text with PasswordVisualTransformation.
            TextFieldWithPlaceholder(
                value = state.password,
                onValueChange = { onScreenEvent(LoginEvent.OnPasswordChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(2131886447),
                trailingIcon = {
                    if (state.password.isNotEmpty()) {
                        ClearTextButton(onClick = { onScreenEvent(LoginEvent.OnPasswordChanged("")) })
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                visualTransformation = PasswordVisualTransformation()
            )

            Spacer(modifier = Modifier.height(AppDimens.current.extraLarge))

            Box(modifier = Modifier.fillMaxWidth()) {
                Column {
                    // The event carries the negation of the current state.stayLoggedIn rather than
                    // the value the checkbox passes; for example, with stayLoggedIn false the
                    // event is OnStayLoggedInChanged(true).
                    labeledCheckbox(
                        label = stringResource(2131886445),
                        checked = state.stayLoggedIn,
                        onCheckedChange = { onScreenEvent(LoginEvent.OnStayLoggedInChanged(!state.stayLoggedIn)) }
                    )

                    // The biometric toggle and the gap above it are drawn only while the state
                    // reports biometrics as available.
                    if (state.isBiometricAvailable) {
                        Spacer(modifier = Modifier.height(AppDimens.current.medium))

                        // An off-to-on change runs onBack (the biometric prompt), whose result
                        // turns the switch on; any other change only dispatches the event.
                        labeledCheckbox(
                            label = stringResource(2131886436),
                            checked = state.useBiometric,
                            onCheckedChange = { checked ->
                                if (checked && !state.useBiometric) onBack() else
                                onScreenEvent(LoginEvent.OnUseBiometricChanged(checked))
                            }
                        )
                    }
                }

                // The indicator is centred in the Box that also holds the toggles, so it lays over
                // them without moving them while loading.
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            // The button below is enabled only when not loading and loginButtonEnabled is true;
            // its click first takes focus off the text fields, then sends LoginUser.
            Spacer(modifier = Modifier.height(AppDimens.current.huge))

            // Creem el botó
            textButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131886432),
                enabled = !state.isLoading && state.loginButtonEnabled,
                onClick = {
                    focusManager.clearFocus()
                    onScreenEvent(LoginEvent.LoginUser)
                }
            )
            Spacer(modifier = Modifier.height(AppDimens.current.extraLarge))

            // The registration and forgot-credentials links only send events; what they open is
            // decided by the handler of onScreenEvent.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131886442),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Creem el botó amb estil d'enllaç
                textLinkButton(
                    text = stringResource(2131886443),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    onClick = { onScreenEvent(LoginEvent.OnRegistrationClicked) }
                )
            }
            textLinkButton(
                text = stringResource(2131886439),
                onClick = { onScreenEvent(LoginEvent.OnForgotCredentialsClicked) }
            )
        }
    }
}

/**
 * Connects the form to the caller: side effects become navigation, an authenticated session or a
 * back press ends the screen, and onLoginClick is handed to LoginContent as its onBack.
 */
@Composable
internal fun LoginScreen(
    state: LoginScreenState,
    modifier: Modifier,
    onNavEvent: (NavEvent) -> Unit = {},
    onScreenEvent: (ScreenEvent) -> Unit = {},
    onLoginClick: () -> Unit = {},
    onLoginSuccess: (Boolean) -> Unit = {}
) {
    // 1. Gestionar efectes secundaris
    LaunchedEffect(state.sideEffect) {
        // The effect restarts only when sideEffect changes by equality, so a value is forwarded
        // once; null does nothing, and setting the same value again does not resend it.
        state.sideEffect?.let { event ->
            onNavEvent(event)
        }
    }

    LaunchedEffect(state.session) {
        // Runs on each change of session; only an authenticated one reports success, so moving
        // from unauthenticated to authenticated calls onLoginSuccess(true) once.
        if (state.session.isAuthenticated) {
            onLoginSuccess(true)
        }
    }

    // Back is always caught here and reported as onLoginSuccess(false), so the system does not pop
    // the screen on its own.
    BackHandler(enabled = true) {
        onLoginSuccess(false)
    }

    // The caller's modifier goes to ErrorButton, while LoginContent simply fills the area inside
    // it.
    ErrorButton(onErrorButtonClick = {}, modifier = modifier) {
        LoginContent(
            state = state, modifier = Modifier.fillMaxSize(), onScreenEvent = onScreenEvent, onBack = onLoginClick
        )
    }
}
