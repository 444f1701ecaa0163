/*
 * Lays out the debug settings screen as one vertically scrolling column, built from the sections
 * of DebugSettingsViewState. Each section gets its own part of the state and a callback. User
 * choices become SettingsEvent values sent through onNavigate. Side effects such as copying to the
 * clipboard or restarting the app go out as Action values through onAction. Copying a push token
 * and saving URLs each send both kinds, in a fixed order.
 */
package app.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.Action
import app.ui.common.PaddingSides
import app.ui.common.SidesPaddingValues
import compose.LocalAppDimens
import app.viewmodels.DebugSettingsViewModel
import app.viewmodels.DebugSettingsViewModel.SettingsEvent

/**
 * paddingValues are the scaffold insets. The horizontal insets become padding, and the vertical
 * ones become spacers inside the scroll.
 */
@Composable
fun DebugMenuScreen(
    paddingValues: PaddingValues,
    scaffoldParams: DebugSettingsViewModel.DebugSettingsViewState,
    onNavigate: (SettingsEvent) -> Unit,
    onAction: (Action) -> Unit
) {
    // Horizontal insets plus a further 8dp on each side stay fixed, while everything inside
    // scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Top and bottom insets are added as spacers below so that they scroll with the content
            .padding(SidesPaddingValues(paddingValues, PaddingSides.Horizontal))
            .padding(horizontal = 8.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Top gap is the inset plus 8dp. For example, a 24dp top inset gives a 32dp spacer, which
        // scrolls away with the content.
        Spacer(Modifier.height(paddingValues.calculateTopPadding() + 8.dp))
        val debugInfo = scaffoldParams.debugInfo
        // Wrapped so the user can long-press and copy values from the debug info.
        SelectionContainer {
            DebugInfoSection(debugInfo, scaffoldParams)
        }
        // The chosen environment is passed on wrapped in EnvironmentSelected; this screen does not
        // apply it.
        EnvironmentSettings(scaffoldParams.environment, { onNavigate(SettingsEvent.EnvironmentSelected(it)) })
        // Uses the app's medium dimension as top spacing, read from LocalAppDimens at composition.
        Button(
            onClick = { onNavigate(SettingsEvent.ClearCookies) },
            modifier = Modifier.padding(top = LocalAppDimens.current.medium)
        ) {
            Text("Clear all cookies")
        }
        CredentialSettings(scaffoldParams.credentials, { onNavigate(SettingsEvent.CredentialsChanged(it)) })
        FeatureToggleSettings(
            scaffoldParams.featureToggles,
            { feature, enabled -> onNavigate(SettingsEvent.FeatureToggled(feature, enabled)) }
        )
        // The token is put on the clipboard before TokenCopied is sent, so any handler reacting to
        // that event runs after the copy was requested.
        PushTokenSettings(scaffoldParams.pushTokens, { token ->
            onAction(Action.CopyToClipboard(token))
            onNavigate(SettingsEvent.TokenCopied)
        })
        // SaveUrls is dispatched before RestartApp, so the new URLs reach onNavigate before the
        // restart is requested.
        UrlSettings(scaffoldParams.urls, { urls ->
            onNavigate(SettingsEvent.SaveUrls(urls))
            onAction(Action.RestartApp)
        })
        AppInfoSection(scaffoldParams.appInfo)
        // Bottom gap is the bottom inset plus 16dp, so the last section can scroll clear of the
        // bottom inset.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding() + 16.dp))
    }
}
