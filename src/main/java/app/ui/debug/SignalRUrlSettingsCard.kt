/*
 * Debug card for choosing the SignalR host. It shows a warning against mixing dev and prod hosts,
 * then offers a host list chosen by the dev/local flag. Selections go through
 * HostSettingsSectionHolder into SignalRHostSettingsState, and a switch toggles the custom-URL
 * mode.
 */
package app.ui.debug

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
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
import app.lifecycle.AppColors
import compose.LocalAppDimens
import kotlinx.collections.immutable.toImmutableList

/**
 * useDevSignalRHosts is only read here, as the key for the host list; no control in this card
 * writes it.
 */
@Composable
private fun ColumnScope.SignalRUrlSettingsCard(
    signalRHostProvider: SignalRHostSettingsState,
    useCustomSignalRUrl: MutableState<Boolean>,
    useDevSignalRHosts: MutableState<Boolean>,
) {
    val defaultPadding = LocalAppDimens.current.medium
    Card(Modifier.fillMaxWidth().padding(defaultPadding)) {
        Text(
            text = "Don't mix dev host url with prod signalR url or vice versa!",
            modifier = Modifier.padding(horizontal = 8.dp).padding(top = 8.dp),
            color = AppColors.warningText,
        )
        val hostModifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.medium)
        val hostValue = signalRHostProvider.currentHost()
        // Because this negates isValid(), the flag is true only when the current SignalR host
        // fails validation.
        val isEnabled = signalRHostProvider.isValid().not()
        val customSignalRUrlSelected = useCustomSignalRUrl.value
        // Host list is rebuilt only when the dev/local switch changes
        val hosts = remember(useDevSignalRHosts.value) {
            (if (useDevSignalRHosts.value)
                listOf(
                    "https://lbf.dev.apphost-dev.example",
                    "https://srt5.dc1.prod.bettingfeeder.apphost-dev.example",
                    "https://srt5.dc2.prod.bettingfeeder.apphost-dev.example",
                )
            else
                listOf(
                    "http://lbf-dev.apphost-loc.example:8828",
                    "http://sr5.dev.bettingfeeder.apphost-loc.example:38503",
                    "http://sr5.staging.bettingfeeder.apphost-loc.example:38503",
                    "http://ubf5.test.bettingfeeder.apphost-loc.example:38503",
                ))
                .plus("https://sr5.signalr-feed.example")
                .toImmutableList()
        }
        // The holder gets the same URI keyboard and trailing argument as the API host card, but
        // with SignalR labels and a setter into signalRHostProvider.
        HostSettingsSectionHolder(
            hosts,
            hostModifier,
            hostValue,
            { signalRHostProvider.setHost(it) },
            isEnabled,
            customSignalRUrlSelected,
            { Text("SignalR Host") },
            { Text("Select SignalR host") },
            KeyboardOptions.Default.copy(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            2,
        )
        Row(
            modifier = Modifier.padding(LocalAppDimens.current.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Use Custom SignalR Url",
                modifier = Modifier.padding(end = 8.dp).fillMaxWidth(0.85f),
            )
            // The callback is remembered against the state object, so the same SettingsLambda
            // instance is reused across recompositions. A different state object creates a new
            // one.
            Switch(
                checked = useCustomSignalRUrl.value,
                onCheckedChange = remember(useCustomSignalRUrl) { SettingsLambda(useCustomSignalRUrl) },
            )
        }
    }
}
