/*
 * A submit action that takes a snapshot of the host override inputs as a new HostSettings and
 * sends it to onSubmit. It reads four Boolean flags from MutableState fields and four strings from
 * input states. The basic auth name, password and flag are grouped into a BasicAuthHeader. Every
 * call builds new objects from the values current at that moment.
 */
package app.ui.debug;

import androidx.compose.runtime.MutableState;

import app.ui.input.CredentialInputState;
import app.ui.input.PasswordInputState;
import app.ui.input.UserNameInputState;
import app.viewmodels.DebugSettingsViewModel;

import com.belmenix.app.entities.domain.BasicAuthHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginSubmitAction implements Function0 {
    public final Function1 onSubmit;
    public final UserNameInputState usernameProvider;
    public final MutableState usernameState;
    public final PasswordInputState passwordProvider;
    public final MutableState passwordState;
    public final CredentialInputState apiKeyProvider;
    public final CredentialInputState secretProvider;
    public final MutableState rememberState;
    public final MutableState enabledState;

    public LoginSubmitAction(Function1 onSubmit, UserNameInputState usernameProvider, MutableState usernameState, PasswordInputState passwordProvider, MutableState passwordState, CredentialInputState apiKeyProvider, CredentialInputState secretProvider, MutableState rememberState, MutableState enabledState) {
        this.onSubmit = onSubmit;
        this.usernameProvider = usernameProvider;
        this.usernameState = usernameState;
        this.passwordProvider = passwordProvider;
        this.passwordState = passwordState;
        this.apiKeyProvider = apiKeyProvider;
        this.secretProvider = secretProvider;
        this.rememberState = rememberState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        // Each flag comes from these fields: enabledState gives the user name override,
        // usernameState the password override, passwordState basic auth, and rememberState the
        // timeout. Keep this mapping when changing the constructor call.
        boolean userNameOverrideEnabled = ((Boolean) enabledState.getValue()).booleanValue();
        // Each text value is taken as a String through getTextFieldValue().a_5.a on its input
        // state.
        String userNameOverride = usernameProvider.getTextFieldValue().a_5.a;
        boolean passwordOverrideEnabled = ((Boolean) usernameState.getValue()).booleanValue();
        String passwordOverride = passwordProvider.getTextFieldValue().a_5.a;
        boolean basicAuthEnabled = ((Boolean) passwordState.getValue()).booleanValue();
        String basicAuthUsername = apiKeyProvider.getTextFieldValue().a_5.a;
        String basicAuthPassword = secretProvider.getTextFieldValue().a_5.a;
        // BasicAuthHeader takes the name, then the password, then the enabled flag, so the flag
        // comes last here.
        BasicAuthHeader basicAuth = new BasicAuthHeader(basicAuthUsername, basicAuthPassword, basicAuthEnabled);
        boolean timeoutEnabled = ((Boolean) rememberState.getValue()).booleanValue();
        // HostSettings takes, in order: the user name flag and value, the password flag and value,
        // the basic auth header, then the timeout flag.
        DebugSettingsViewModel.HostSettings submitted = new DebugSettingsViewModel.HostSettings(userNameOverrideEnabled, userNameOverride, passwordOverrideEnabled, passwordOverride, basicAuth, timeoutEnabled);
        onSubmit.invoke(submitted);
        return Unit.INSTANCE;
    }
}
