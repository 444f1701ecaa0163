/*
 * Renders the basic-auth section of the debug menu inside the caller's column: a token field
 * labelled as username, a password field, and a switch bound to useBasicAuth. Both fields read
 * their text from their ValidatedState and show the error style whenever that state reports
 * invalid. The switch writes the shared MutableState, and both fields are enabled only while it is
 * true, so toggling it recomposes them. Each change handler is created once per state object
 * through remember.
 */
package app.ui.debug

import app.select.ValidatedState
import app.live.updates2.EventAction
import app.live.updates2.OddsAction
import compose.LocalAppDimens
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

class AuthCardContent(
    private val tokenState: ValidatedState,
    private val useBasicAuth: MutableState<Boolean>,
    private val passwordState: ValidatedState,
) {
    @Composable
    operator fun invoke(context: ColumnScope) {
        with(context) {
            OutlinedTextField(
                value = tokenState.fieldValue(),
                onValueChange = remember(tokenState) {
                    DiskCacheFactory(
                        tokenState,
                        0,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.contentPadding),
                enabled = useBasicAuth.value,
                label = DebugMenuComposables.usernameLabel,
                placeholder = DebugMenuComposables.userIdText,
                isError = !tokenState.isValid(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            OutlinedTextField(
                value = passwordState.fieldValue(),
                onValueChange = remember(passwordState) {
                    EventAction(
                        screen = passwordState,
                        action = 1,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.contentPadding),
                enabled = useBasicAuth.value,
                label = DebugMenuComposables.passwordLabel,
                placeholder = DebugMenuComposables.passwordMaskText,
                isError = !passwordState.isValid(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
            )

            val rowModifier = Modifier
                .padding(LocalAppDimens.current.contentPadding)

            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Use Basic Authentification",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .fillMaxWidth(0.85f)
                )

                // The switch has no enabled condition, so it stays usable to turn the fields back
                // on.
                Switch(
                    checked = useBasicAuth.value,
                    onCheckedChange = remember(useBasicAuth) {
                        // Handler built from useBasicAuth with selector 1 and remembered per
                        // MutableState instance.
                        OddsAction(useBasicAuth, 1)
                    }
                )
            }
        }
    }

}
