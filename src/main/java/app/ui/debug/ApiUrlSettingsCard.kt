/*
 * Debug card for choosing the API base host, either from a generated list or by typing one, with
 * switches for a custom URL and simulated timeouts. The host list is built from the current
 * market's license key and the dev/local switch. Selection and validation go through
 * HostSettingsState, and the switches write straight into the MutableStates the caller owns.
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
import app.util.Country
import app.util.currentCountry
import com.belmenix.app.entities.domain.base.DistributionPlatform
import com.belmenix.app.entities.domain.base.ourDistributionPlatform
import compose.LocalAppDimens
import kotlinx.collections.immutable.toImmutableList

/**
 * The caller owns all four states; this composable reads them on each recomposition and writes
 * only useCustomUrl and simulateTimeouts.
 */
@Composable
private fun ColumnScope.ApiUrlSettingsCard(
    hostProvider: HostSettingsState,
    useDevHosts: MutableState<Boolean>,
    useCustomUrl: MutableState<Boolean>,
    simulateTimeouts: MutableState<Boolean>,
) {
    val defaultPadding = LocalAppDimens.current.medium
    Card(Modifier.fillMaxWidth().padding(defaultPadding)) {
        val hostModifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.medium)
        val hostValue = hostProvider.currentHost()
        // This flag is the remember key below, so flipping useDevHosts rebuilds allHosts.
        val devHostsMenuExpanded = useDevHosts.value
        // Host list is rebuilt only when the dev/local switch changes
        val allHosts = remember(devHostsMenuExpanded) {
            val useDev = useDevHosts.value
            // The country is not a remember key, so the list keeps the country that was read when
            // it was last built.
            val market = currentCountry()
            val country = market.licenseKey
            // Production hosts always come first. The sideload host is added only for the COM
            // market on a sideloaded build, and mapNotNull drops the null otherwise, so this list
            // has one or two entries.
            val prodHosts = listOf(
                "https://appapi.apphost-$country.example",
                if (market == Country.COM && ourDistributionPlatform == DistributionPlatform.Sideloaded) "https://appapi.sideload-apk.example" else null
            ).mapNotNull { it }
            // The 18 candidates cover prod, dev and test, each with master, release and feature,
            // on two domains. The filter keeps the 9 apphost-dev (https) entries when the switch
            // is on and the 9 apphost-loc (http) entries when it is off, which gives 10 or 11
            // hosts in total.
            val hosts = listOf<String>(
                "https://$country.prod.master.apphost-dev.example",
                "http://$country.prod.master.apphost-loc.example",
                "http://$country.prod.release.apphost-loc.example",
                "https://$country.prod.release.apphost-dev.example",
                "https://$country.prod.feature.apphost-dev.example",
                "http://$country.prod.feature.apphost-loc.example",

                "http://$country.dev.master.apphost-loc.example",
                "https://$country.dev.master.apphost-dev.example",
                "https://$country.dev.release.apphost-dev.example",
                "http://$country.dev.release.apphost-loc.example",
                "https://$country.dev.feature.apphost-dev.example",
                "http://$country.dev.feature.apphost-loc.example",

                "http://$country.test.master.apphost-loc.example",
                "https://$country.test.master.apphost-dev.example",
                "https://$country.test.release.apphost-dev.example",
                "http://$country.test.release.apphost-loc.example",
                "https://$country.test.feature.apphost-dev.example",
                "http://$country.test.feature.apphost-loc.example",
            )
                .filter { it.contains(if (useDev) "apphost-dev" else "apphost-loc") }

            (prodHosts + hosts).toImmutableList()
        }

        // Because this negates isValid(), the flag is true exactly when the current host fails
        // validation.
        val isEnabled = hostProvider.isValid().not()
        val customUrlSelected = useCustomUrl.value
        // The holder gets the list, the current value, a setter into hostProvider, both flags, the
        // labels and a URI keyboard that ends with Done.
        HostSettingsSectionHolder(
            allHosts,
            hostModifier,
            hostValue,
            { hostProvider.setHost(it) },
            isEnabled,
            customUrlSelected,
            { Text("Host") },
            { Text("Select host") },
            KeyboardOptions.Default.copy(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            2,
        )

        Row(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Use Custom Url",
                modifier = Modifier.padding(end = 8.dp).fillMaxWidth(0.85f),
            )
            // Writing the state triggers recomposition, which re-reads customUrlSelected for the
            // holder above.
            Switch(checked = useCustomUrl.value, onCheckedChange = { useCustomUrl.value = it })
        }

        Row(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Timeout API requests with 33% chance.",
                modifier = Modifier.padding(end = 8.dp).fillMaxWidth(0.85f),
            )
            // This card only stores the flag; nothing here applies the timeout rate named in the
            // label.
            Switch(checked = simulateTimeouts.value, onCheckedChange = { simulateTimeouts.value = it })
        }
    }
}
