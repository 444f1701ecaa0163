/*
 * Renders read-only build and environment details for the debug menu as one styled text block.
 * Build values come from the DebugInfo passed in, and platform lines come from it and
 * getRealDistributionPlatform. Backend lines come from the view state's appConfigDebugInfo when
 * present. All entries are merged into one ordered map and drawn as a bold key and colon, an en
 * space, then the value, one entry per line.
 */
package app.ui.debug

import app.viewmodels.DebugSettingsViewModel
import app.models.DebugInfoProvider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.belmenix.app.entities.domain.base.getRealDistributionPlatform

class DebugInfoContent(
    private val userInfo: DebugInfoProvider.DebugInfo,
    val state: DebugSettingsViewModel.DebugSettingsViewState,
) {
    @Composable
    operator fun invoke() {
        val backendInfo = state.appConfigDebugInfo
        val distributionPlatform = getRealDistributionPlatform()
        // With a faked platform set this gives two lines, Faked and Real; with null it gives a
        // single Distribution Platform line.
        val distributionPlatformInfo = userInfo.fakedDistributionPlatform?.let {
            mapOf(
                "Faked Distribution Platform" to it.platformDisplayName(),
                "Real Distribution Platform" to distributionPlatform.platformDisplayName()
            )
        } ?: mapOf(
            "Distribution Platform" to distributionPlatform.platformDisplayName()
        )

        // buildMap keeps insertion order, so lines appear in the order of these puts.
        val debugInfo = buildMap {
            put("App Version", "${userInfo.appVersion} (${userInfo.versionNumber})")

            put("Package Name", userInfo.packageName)
            put("Country", userInfo.country)
            putAll(distributionPlatformInfo)
            put("Target Branch", userInfo.targetBranch)
            put("Debug Minify Enabled", false.toString())
            // Both flags share one line, separated by an em space.
            put("GMS/HMS", "has GMS: ${userInfo.isGMS}\u2003has HMS: ${userInfo.isHMS}")
            put("HMS AppId", userInfo.hmsAppID)
            put("Braze", userInfo.brazeDebugString)
            put("API Base Url", userInfo.currentAPIBaseUrl)
            put("SignalR Url", userInfo.currentSignalRUrl)
        }

        // Backend lines exist only when the view state carries config debug info; otherwise the
        // block ends at SignalR Url.
        val backendDebugInfo = backendInfo?.let {
            mapOf(
                "Backend Debug Info" to it.backendDebugInfo,
                "Is Internal IP" to it.isInternalIP.toString(),
            )
        } ?: emptyMap()

        Text(
            buildAnnotatedString {
                // plus appends backend entries after the local ones, and a repeated key would take
                // the backend value. Every entry ends with a newline, so the text ends with one.
                debugInfo.plus(backendDebugInfo).forEach { entry ->
                    withStyle(
                        SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        append(entry.key)
                        append(':')
                    }
                    append('\u2002')
                    append(entry.value)
                    append('\n')

                }
            },
            style = MaterialTheme.typography.bodyMedium
        )
    }


}
