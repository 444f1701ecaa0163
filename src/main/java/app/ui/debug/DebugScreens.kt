/*
 * Builds a debug settings screen in Jetpack Compose. DebugScreen takes an immutable view state and
 * one event callback, stacks the sections in a scrolling column, and reports each user action back
 * as a DebugSettingsEvents value. View-model effects become an app restart or a snackbar, and each
 * one is then reported as consumed. Most sections hold no state: they draw the data passed in and
 * report a changed copy of it. HostSettingsSection keeps local editable copies until Save, and
 * SuggestionsTextField adds a drop-down of matching strings to a text field.
 */
package app.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.models.DebugInfoProvider
import app.ui.common.DismissEffect
import app.ui.common.DropdownSelector
import app.ui.fields.HttpUrlFieldState
import app.ui.fields.RequiredFieldState
import app.ui.fields.SignalRUrlFieldState
import app.ui.snackbar.SnackbarMessage
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.viewmodels.DebugSettingsViewModel
import com.belmenix.app.entities.domain.BasicAuthHeader
import com.belmenix.app.entities.domain.base.DistributionPlatform
import com.belmenix.app.entities.domain.base.getRealDistributionPlatform
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Shows the three advertising IDs under headings. A null ID is shown as empty text.
 */
@Composable
fun AdIdsSection(adIdsHolder: DebugInfoProvider.AdIdsHolder, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text("GAID", modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.headlineSmall)

        // The selection container lets the user long-press and copy the ID.
        SelectionContainer {
            Text(adIdsHolder.gaid.orEmpty())
        }

        Text("OAID", modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.headlineSmall)

        SelectionContainer {
            Text(adIdsHolder.oaid.orEmpty())
        }

        Text("FireID", modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.headlineSmall)

        SelectionContainer {
            Text(adIdsHolder.amazonAdId.orEmpty())
        }
    }
}

/**
 * Text field whose drop-down lists those suggestions that contain the current text, ignoring case.
 * The caller owns the text through textFieldValue and onValueChanged. Only the open or closed
 * state of the menu is kept here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuggestionsTextField(
    suggestions: ImmutableList<String>,
    modifier: Modifier,
    textFieldValue: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    colors: TextFieldColors,
    maxLines: Int,
) {
    // Whether the user has asked for the menu. The menu can stay open while no suggestion matches,
    // and it appears again once typing matches one.
    var expanded by remember { mutableStateOf(false) }
    // rememberUpdatedState gives the remembered lambdas and derivedStateOf the latest parameters,
    // not the ones from the first composition.
    val currentReadOnly by rememberUpdatedState(readOnly)
    val currentTextFieldValue by rememberUpdatedState(textFieldValue)
    val filteredSuggestions by remember(suggestions) {
        derivedStateOf { suggestions.filter { it.contains(currentTextFieldValue.text, ignoreCase = true) } }
    }
    // Remembered so that DismissEffect receives the same lambda on every recomposition.
    val closeSuggestions = remember {
        { expanded = false }
    }
    DismissEffect(onDismiss = closeSuggestions)

    // Expand requests are ignored while the field is read-only, so a read-only field never opens
    // the list.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (!currentReadOnly) expanded = it },
        modifier = modifier,
    ) {
        // menuAnchor ties the drop-down position and the tap-to-expand behaviour to this field.
        TextField(
            value = currentTextFieldValue,
            onValueChange = onValueChanged,
            modifier = Modifier.menuAnchor(),
            enabled = enabled,
            readOnly = currentReadOnly,
            label = label,
            placeholder = placeholder,
            colors = colors,
            maxLines = maxLines,
        )
        // The menu is drawn only when it is both requested and has entries, so an empty popup is
        // never shown.
        ExposedDropdownMenu(
            expanded = expanded && filteredSuggestions.isNotEmpty(),
            onDismissRequest = { expanded = false },
        ) {
            // Picking a suggestion sends a new TextFieldValue with default selection and closes
            // the menu. The caller may move the caret afterwards, as HostSettingsSection does.
            filteredSuggestions.forEach { suggestion ->
                TextButton(
                    onClick = {
                        onValueChanged(TextFieldValue(suggestion))
                        expanded = false
                    },
                ) {
                    Text(
                        text = suggestion,
                    )
                }
            }
        }
    }
}

/**
 * Lets switch callbacks write a Boolean state with a single call.
 */
fun MutableState<Boolean>.setChecked(checked: Boolean) {
    value = checked
}

/**
 * Edits the host, SignalR, basic-auth and test-timeout settings in local state, starting from
 * hostSettings. Nothing is sent until Save and Restart, which passes a complete new HostSettings
 * to saveAndRestartApp.
 */
@Composable
fun HostSettingsSection(
    hostSettings: DebugSettingsViewModel.HostSettings,
    saveAndRestartApp: (DebugSettingsViewModel.HostSettings) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each local copy is keyed on hostSettings. When an unequal HostSettings arrives, every
    // unsaved edit is dropped and the fields reload from it.
    val customUrl = remember(hostSettings) { HttpUrlFieldState(hostSettings.customUrl) }
    val useCustomUrl = remember(hostSettings) { mutableStateOf(hostSettings.useCustomUrl) }
    // The suggestions are never edited on this screen. They are read into the URL field and
    // written back unchanged on save.
    val customUrlSuggestions = remember(hostSettings) { mutableStateOf(hostSettings.customUrlSuggestions) }
    val customSignalRUrl = remember(hostSettings) { SignalRUrlFieldState(hostSettings.customSignalrUrl) }
    val useCustomSignalRUrl = remember(hostSettings) { mutableStateOf(hostSettings.useCustomSignalrUrl) }
    val basicAuthConfig = hostSettings.basicAuthHeader
    // The basic-auth fields are keyed on the nested header alone, so they reset only when that
    // header changes.
    val basicAuthUser = remember(basicAuthConfig) { RequiredFieldState(basicAuthConfig.user) }
    val basicAuthPw = remember(basicAuthConfig) { RequiredFieldState(basicAuthConfig.pw) }
    val basicAuthActive = remember(basicAuthConfig) { mutableStateOf(basicAuthConfig.active) }
    val timeOutAPIRequests = remember(hostSettings) { mutableStateOf(hostSettings.timeOutAPIRequests) }

    Column(
        modifier = modifier,
    ) {
        Text(
            text = "Host Settings",
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
        Card(
            modifier = Modifier.padding(vertical = LocalAppDimens.current.paddingSmall).fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        ) {
            Text(text = "Use Custom URL")
            Switch(
                checked = useCustomUrl.value,
                onCheckedChange = { useCustomUrl.setChecked(it) },
            )
            // Both enabled and readOnly follow the switch. With the switch off, the field cannot
            // be typed into and its menu cannot open. Each edit puts the caret after the last
            // character, including a chosen suggestion.
            SuggestionsTextField(
                suggestions = customUrlSuggestions.value,
                modifier = Modifier
                    .fillMaxWidth(),
                textFieldValue = customUrl.value,
                onValueChanged = { customUrl.value = it.copy(selection = TextRange(it.text.length)) },
                enabled = useCustomUrl.value,
                readOnly = !useCustomUrl.value,
                label = {},
                placeholder = {},
                colors = TextFieldDefaults.colors(),
                maxLines = 1,
            )
            Text(text = "Timeout API requests with 33% chance.")
            Switch(
                checked = timeOutAPIRequests.value,
                onCheckedChange = { timeOutAPIRequests.setChecked(it) },
            )
        }

        Card(
            modifier = Modifier.padding(vertical = LocalAppDimens.current.paddingMedium).fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        ) {
            Text(text = "Use Custom SignalR URL")
            Switch(
                checked = useCustomSignalRUrl.value,
                onCheckedChange = { useCustomSignalRUrl.setChecked(it) },
            )
            // Same pattern as the URL field: it is enabled by its own switch, and the caret is
            // moved to the end after every change.
            TextField(
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth(),
                value = customSignalRUrl.value,
                onValueChange = { customSignalRUrl.value = it.copy(selection = TextRange(it.text.length)) },
                enabled = useCustomSignalRUrl.value,
            )
        }

        Card(
            modifier = Modifier.padding(vertical = LocalAppDimens.current.paddingMedium).fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        ) {
            Text(text = "Basic Auth")
            Switch(
                checked = basicAuthActive.value,
                onCheckedChange = { basicAuthActive.setChecked(it) },
            )
            TextField(
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth(),
                value = basicAuthUser.value,
                onValueChange = { basicAuthUser.value = it.copy(selection = TextRange(it.text.length)) },
                enabled = basicAuthActive.value,
                label = {
                    Text(text = "Basic Auth User")
                },
            )
            // The password is masked on screen only. Its plain text is what gets saved.
            TextField(
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth(),
                value = basicAuthPw.value,
                onValueChange = { basicAuthPw.value = it.copy(selection = TextRange(it.text.length)) },
                enabled = basicAuthActive.value,
                visualTransformation = PasswordVisualTransformation(),
                label = {
                    Text(text = "Basic Auth Password")
                },
            )
        }

        // only the fields of enabled options have to be valid
        val canSave = (!useCustomUrl.value || customUrl.isValid) &&
            (!useCustomSignalRUrl.value || customSignalRUrl.isValid) &&
            (!basicAuthActive.value || basicAuthUser.isValid && basicAuthPw.isValid)

        // In canSave, && binds tighter than ||, so the basic-auth term is !active || (userValid &&
        // pwValid). Example: custom URL off with an invalid URL, SignalR off and basic auth off
        // gives canSave = true. Turning basic auth on with an empty user makes it false. Text in
        // disabled fields is saved as typed, along with its switch state.
        TextButton(
            onClick = {
                saveAndRestartApp.invoke(
                    DebugSettingsViewModel.HostSettings(
                        useCustomUrl = useCustomUrl.value,
                        customUrl = customUrl.value.text,
                        useCustomSignalrUrl = useCustomSignalRUrl.value,
                        customSignalrUrl = customSignalRUrl.value.text,
                        basicAuthHeader = BasicAuthHeader(
                            basicAuthUser.value.text,
                            basicAuthPw.value.text,
                            basicAuthActive.value,
                        ),
                        timeOutAPIRequests = timeOutAPIRequests.value,
                        customUrlSuggestions = customUrlSuggestions.value,
                    )
                )
            },
            modifier = Modifier.padding(top = 8.dp),
            enabled = canSave,
        ) {
            Text(text = "Save and Restart")
        }
    }
}

/**
 * Screen entry point. It keeps only the snackbar host and a local message. All other data comes
 * from state, and every change goes out through onViewEvent, apart from back navigation and
 * restart.
 */
@Composable
fun DebugScreen(
    state: DebugSettingsViewModel.DebugSettingsViewState,
    onViewEvent: (DebugSettingsViewModel.DebugSettingsEvents) -> Unit,
    modifier: Modifier,
    onNavigateBack: () -> Unit,
    restartApp: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Destructuring gives the current message and its setter. Both are kept across recompositions
    // by remember.
    val (snackbarMessage, setSnackbarMessage) = remember { mutableStateOf(SnackbarMessage(0)) }

    // Restarts whenever the message changes. A message with text is shown, showSnackbar suspends
    // until the snackbar is dismissed, and then the message is replaced with SnackbarMessage(0).
    LaunchedEffect(snackbarHostState, snackbarMessage) {
        snackbarMessage.text?.let { text ->
            snackbarHostState.showSnackbar(text)
            setSnackbarMessage(SnackbarMessage(0))
        }
    }

    val effect = state.effect
    // Keyed on the effect, so each new effect is handled once. For ShowMessage, the block waits
    // until the snackbar is gone before reaching the consumed report below.
    LaunchedEffect(effect) {
        when (effect) {
            is DebugSettingsViewModel.DebugSettingsEffect.RestartApp -> restartApp.invoke()
            is DebugSettingsViewModel.DebugSettingsEffect.ShowMessage -> snackbarHostState.showSnackbar(effect.message)
            else -> Unit
        }
        // A null effect means there is nothing to acknowledge. Reporting a handled effect lets the
        // view model clear it, so it is not handled again later.
        if (effect != null) {
            onViewEvent(DebugSettingsViewModel.DebugSettingsEvents.EffectConsumed)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TextButton(
                onClick = { onNavigateBack.invoke() },
                content = {
                    Text(text = "Back")
                },
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()),
        ) {
            // Both push sections send the same CopyPushToken event, so the view model cannot tell
            // which provider the token came from.
            FirebasePushTokenSection(
                tokenState = state.firebasePushTokenState,
                onClickCopyToken = { onViewEvent(DebugSettingsViewModel.DebugSettingsEvents.CopyPushToken(it)) },
            )

            HuaweiPushTokenSection(
                tokenState = state.huaweiPushTokenState,
                onClickCopyToken = { onViewEvent(DebugSettingsViewModel.DebugSettingsEvents.CopyPushToken(it)) },
            )

            MiscSection(
                miscSettings = state.miscSettings,
                onMiscMenuChanged = { onViewEvent(DebugSettingsViewModel.DebugSettingsEvents.MiscMenuChanged(it)) },
            )

            TrackingSection(
                trackingsEnabled = state.trackingsEnabled,
                onCheckChanged = { type, enabled ->
                    onViewEvent(DebugSettingsViewModel.DebugSettingsEvents.TrackingsChanged(type, enabled))
                },
            )

            HostSettingsSection(
                hostSettings = state.customUrlHolder,
                saveAndRestartApp = { onViewEvent(DebugSettingsViewModel.DebugSettingsEvents.HostSettingsChanged(it)) },
            )

            AdIdsSection(adIdsHolder = state.adIdsHolder)

            // The value built from the debug info and the whole state is invoked right here, so
            // its UI goes at the bottom of the scrolling column.
            DebugInfoContent(state.debugInfo, state).invoke()
        }
    }
}

/**
 * Shows the FCM token state. A copy action appears only on success.
 */
@Composable
fun FirebasePushTokenSection(
    tokenState: DebugSettingsViewModel.TokenState,
    onClickCopyToken: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = "Firebase Push",
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.headlineMedium,
        )
        // On success this reads "Push Token: " plus the token, where a null token prints as
        // "null". On failure it shows the error message, or nothing if that is null.
        Text(
            text = tokenState.takeIf { it.success }?.let { "Push Token: ${tokenState.token}" }
                ?: tokenState.errorMessage.orEmpty(),
            style = MaterialTheme.typography.bodyLarge,
        )
        // The copy button passes the token or, if it is null, an empty string.
        if (tokenState.success) {
            TextButton(
                onClick = { onClickCopyToken.invoke(tokenState.token.orEmpty()) },
                content = {
                    Text(text = "Copy FCM Token")
                },
            )
        }
    }
}

/**
 * Same layout and rules as the Firebase section, fed with the Huawei token state.
 */
@Composable
fun HuaweiPushTokenSection(
    tokenState: DebugSettingsViewModel.TokenState,
    onClickCopyToken: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = "Huawei Push",
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = tokenState.takeIf { it.success }?.let { "Push Token: ${tokenState.token}" }
                ?: tokenState.errorMessage.orEmpty(),
            style = MaterialTheme.typography.bodyLarge,
        )
        if (tokenState.success) {
            TextButton(
                onClick = { onClickCopyToken.invoke(tokenState.token.orEmpty()) },
                content = {
                    Text(text = "Copy Huawei Token")
                },
            )
        }
    }
}

/**
 * Draws the misc options from miscSettings. Each change is reported as a copy with one field
 * replaced, and the screen updates only when the caller passes the new settings back.
 */
@Composable
fun MiscSection(
    miscSettings: DebugSettingsViewModel.MiscSettings,
    onMiscMenuChanged: (DebugSettingsViewModel.MiscSettings) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(text = "Misc", modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(8.dp))
        // every platform except the real one, plus null for no faked platform
        val distributionPlatforms = (DistributionPlatform.entries - getRealDistributionPlatform() + null)
            .toImmutableList()
        // Example: if the real platform is GooglePlayStore, the options are HuaweiAppGallery,
        // Sideloaded and null. Null has an empty label and clears the faked platform.
        DropdownSelector(
            selected = miscSettings.persistedFakeDistributionPlatform,
            label = "Faked Distribution Platform",
            options = distributionPlatforms,
            optionLabel = { platform: DistributionPlatform? -> platform?.platformDisplayName().orEmpty() },
            onSelected = { platform: DistributionPlatform? ->
                onMiscMenuChanged.invoke(miscSettings.copy(persistedFakeDistributionPlatform = platform))
            },
        )
        Spacer(modifier = Modifier.height(8.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Force Bottom Bar Tutorial on Startup", modifier = Modifier.padding(end = 8.dp))
            // The switch shows the passed value, so a toggle that is not fed back through state
            // snaps back.
            Switch(
                checked = miscSettings.forceBottomBarTutorialOnStartup,
                onCheckedChange = {
                    onMiscMenuChanged.invoke(miscSettings.copy(forceBottomBarTutorialOnStartup = it))
                },
            )
        }
    }
}

/**
 * Three switches, each mapped to one TrackingType. The checked values come only from
 * trackingsEnabled.
 */
@Composable
fun TrackingSection(
    trackingsEnabled: DebugSettingsViewModel.TrackingsEnabled,
    onCheckChanged: (DebugSettingsViewModel.TrackingType, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = "Enable Tracking",
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Firebase Crashlytics", modifier = Modifier.padding(end = 8.dp))
            Switch(
                checked = trackingsEnabled.firebaseCrashlytics,
                onCheckedChange = { onCheckChanged(DebugSettingsViewModel.TrackingType.FirebaseCrashlytics, it) },
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Firebase Analytics", modifier = Modifier.padding(end = 8.dp))
            Switch(
                checked = trackingsEnabled.firebaseAnalytics,
                onCheckedChange = { onCheckChanged(DebugSettingsViewModel.TrackingType.FirebaseAnalytics, it) },
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Adjust", modifier = Modifier.padding(end = 8.dp))
            Switch(
                checked = trackingsEnabled.adjustAnalytics,
                onCheckedChange = { onCheckChanged(DebugSettingsViewModel.TrackingType.Adjust, it) },
            )
        }
    }
}

/**
 * The when has no else branch, so adding a DistributionPlatform entry stops compilation until it
 * gets a label here.
 */
fun DistributionPlatform.platformDisplayName(): String = when (this) {
    DistributionPlatform.GooglePlayStore -> "Google Play Store"
    DistributionPlatform.HuaweiAppGallery -> "Huawei AppGallery"
    DistributionPlatform.Sideloaded -> "Sideloaded"
}
