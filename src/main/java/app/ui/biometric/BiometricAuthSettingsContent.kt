/*
 * Lays out the biometric settings screen as a column: an optional note bar about device biometric
 * readiness, then a row holding a label and the biometric switch. The note depends on
 * settings.available and, when biometrics are unavailable, on settings.reasonForUnavailability.
 * While biometrics are unavailable, the label and switch are drawn at half opacity and the switch
 * is disabled. Switch changes go through showBiometricPrompt and reach onUiError as a
 * BiometricEvent.UseBiometricAuth.
 */
package app.ui.biometric

import app.adaptive.NoteBar
import app.adaptive.NoteButton
import biometric.AuthenticationState.Reason as BiometricReadyStatus
import app.events.BiometricEvent
import app.events.ScreenEvent
import app.events.NoOpEvent
import app.ui.callbacks.BiometricAvailability
import app.viewmodels.BiometricAuthSettingsViewModel.BiometricAuthState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belmenix.app.R
import compose.AppDimens
import app.callbacks2.AppText
import app.adaptive.addPadding
import app.util.applyAlpha
import androidx.compose.ui.res.stringResource

@Composable
internal fun BiometricAuthSettingsContent(
  settings: BiometricAvailability,
  onUiError: (ScreenEvent) -> Unit,
  state: BiometricAuthState,
  showBiometricPrompt: ((Boolean) -> Unit) -> Unit,
) {
  Column(Modifier.fillMaxSize()) {
    // Horizontal safe-drawing insets, computed once and reused by every note bar and by the row,
    // so that they line up at the screen edges.
    val insetsPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal).asPaddingValues()
    if (settings.available) {
      NoteBar(
        noteText =
          stringResource(
            R.string.bio_auth_device_biometric_519or,
            stringResource(R.string.bio_auth__session_unavailable),
          ),
        screenInsets = insetsPadding,
      )
    } else {
      // When biometrics are unavailable, the reason picks the note, and a null reason shows no
      // note bar at all.
      when (settings.reasonForUnavailability) {
        null -> Unit
        BiometricReadyStatus.INITIALIZING ->
          NoteBar(
            noteText =
              stringResource(
                R.string.bio_auth_device_biometric_519or,
                stringResource(R.string.bio_auth__session_unavailable),
              ),
            screenInsets = insetsPadding,
          )
        // The button only sends a NoOpEvent to onUiError.
        BiometricReadyStatus.NONE_ENROLLED ->
          NoteBar(
            noteText = stringResource(R.string.bio_auth_none_enrolled),
            button =
              NoteButton(
                text = stringResource(R.string.bio_auth_lab_1mjxf),
                enabled = true,
                buttonClicked = { onUiError(NoOpEvent()) },
              ),
            screenInsets = insetsPadding,
          )
        // CANNOT_USED shows a text-only note with no action button.
        BiometricReadyStatus.CANNOT_USED ->
          NoteBar(
            noteText = stringResource(R.string.bio_auth_biometric_is_ready_to_be_used_h47vz),
            screenInsets = insetsPadding,
          )
      }
    }

    // The row stacks three paddings: the screen's top padding, the bottom safe-drawing inset, and
    // the horizontal insets widened by the content padding.
    Row(
      Modifier.fillMaxWidth()
        .padding(top = AppDimens.current.screenTopPadding)
        .padding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues())
        .padding(insetsPadding.addPadding(AppDimens.current.screenContentPadding)),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The label takes all the width the switch leaves over, through weight(1f).
      AppText(
        text =
          stringResource(
            R.string.bio_auth_use_device_biometric_instead_of_f807q,
            stringResource(R.string.bio_auth__session_unavailable),
          ),
        modifier = Modifier.weight(1f).applyAlpha(if (settings.available) 1f else 0.5f),
      )
      // checked comes from state rather than from the switch itself, so the shown position changes
      // only when state.useBiometricAuth changes.
      BiometricSwitch(
        modifier = Modifier.applyAlpha(if (settings.available) 1f else 0.5f),
        checked = state.useBiometricAuth,
        enabled = settings.available,
        onSwitchEvent = { onUiError(BiometricEvent.UseBiometricAuth(it)) },
        showBiometricPrompt = showBiometricPrompt,
      )
    }
  }
}
