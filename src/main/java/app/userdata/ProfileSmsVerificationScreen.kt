/*
 * Shows the SMS-code step of a profile number change. The view state supplies the texts, the
 * loading flag, the error and any pending navigation. The typed code is held only in this
 * composable. Confirm sends the trimmed code as SmsEvent.ConfirmCode, and the link sends
 * SmsEvent.RequestNewSmsCode. Both go through onViewEvent, and BaseScreen routes its error button
 * there too.
 */
package app.userdata

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.adaptive.BaseScreen
import app.adaptive.TextFieldWithPlaceholder
import app.adaptive.TitleText
import app.adaptive.textLinkButton
import app.buttons.PrimaryButton
import app.events.ScreenEvent
import app.events.SmsEvent
import app.ui.effects.NavEvent
import app.viewmodels.ProfileSmsVerificationViewModel.ProfileSmsVerificationViewState
import com.belmenix.app.R
import compose.AppDimens

/**
 * The SMS step after a changed mobile number: the server's message, the generated code where the
 * server sends one along (test systems), the code field, confirm and "send a new code".
 */
@Composable
fun ProfileSmsVerificationScreen(
    state: ProfileSmsVerificationViewState,
    modifier: Modifier,
    onViewEvent: (ScreenEvent) -> Unit,
    onNavEvent: (NavEvent) -> Unit,
) {
    // Keyed on the command, so the effect runs again only when the command value changes. An equal
    // command arriving twice in a row is forwarded once, and null forwards nothing.
    LaunchedEffect(state.sideEffectCommand) {
        state.sideEffectCommand?.let(onNavEvent)
    }
    BaseScreen(onErrorButtonClick = onViewEvent, modifier = modifier, uiError = state.uiError, isLoading = state.isLoading) {
        // rememberSaveable keeps the typed code across configuration changes such as rotation.
        var code by rememberSaveable { mutableStateOf("") }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(AppDimens.current.screenPadding)) {
            TitleText(text = stringResource(R.string.sms_verification_title))
            Spacer(Modifier.height(AppDimens.current.spacingLarge))
            Text(text = state.description, style = MaterialTheme.typography.bodyMedium)
            // The debug text is drawn only while showDebugDescription is set.
            if (state.showDebugDescription) {
                Text(text = state.debugDescription, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(AppDimens.current.spacingLarge))
            // The field is disabled while a request is loading, so the code cannot change
            // mid-request.
            TextFieldWithPlaceholder(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.sms_verification_code),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                enabled = !state.isLoading,
            )
            Spacer(Modifier.height(AppDimens.current.spacingLarge))
            // The button needs a code that is not blank, so whitespace-only input keeps it
            // disabled. Surrounding spaces are trimmed before sending, e.g. " 1234 " becomes
            // "1234".
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.to_confirm),
                enabled = code.isNotBlank() && !state.isLoading,
                onClick = { onViewEvent(SmsEvent.ConfirmCode(code.trim())) },
            )
            // Requesting a new code depends only on loading, not on what was typed.
            textLinkButton(
                text = stringResource(R.string.sms_verification_new_code),
                enabled = !state.isLoading,
                onClick = { onViewEvent(SmsEvent.RequestNewSmsCode) },
            )
        }
    }
}
