/*
 * Shows the splash screen from the view model's state and from an authentication state resolved
 * again on each resume. Confirming opens MainActivity with the launch intent's data and extras and
 * finishes the splash. Dismissing opens debug settings and keeps the splash on the back stack.
 */
package com.belmenix.app.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import biometric.AuthenticationState
import biometric.resolveAuthenticationState
import app.ui.callbacks.ActionListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.models.interfaces.StringProvider
import compose.ThemeScaffold
import app.util.ActivityLauncher
import app.util.AppUtils
import app.util.lockOrientationUnlessTablet
import app.viewmodels.SplashViewModel

/**
 * The first screen the user sees when the app is launched.
 *
 * It routes the user either to [MainActivity] or to [DebugSettingsActivity].
 */
class SplashActivity : FragmentActivity(), ActionListener {

  private val viewModel: SplashViewModel by viewModel()

  private val stringProvider by inject<StringProvider>()

  init {
    applyOverrideConfiguration(
      Configuration().apply {
        setLocale(AppUtils.defaultLocale)
      }
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lockOrientationUnlessTablet()
    setContent {
      val uiState = viewModel.state.collectAsStateWithLifecycle()
      // Kept by remember across recompositions only, so it is back at Initializing after a
      // configuration change until the next resume.
      val authenticationStateHolder = remember {
        mutableStateOf<AuthenticationState>(AuthenticationState.Initializing)
      }
      // Keyed to the activity so the lambda stays the same object across recompositions and the
      // lifecycle effect is not restarted.
      val onResume = remember(this@SplashActivity) {
        { authenticationStateHolder.value = resolveAuthenticationState(this@SplashActivity) }
      }

      LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)

      val authenticationState = authenticationStateHolder.value

      ThemeScaffold {
        SplashScreenContent(
          uiState = uiState.value,
          authenticationState = authenticationState,
        )
      }
    }
  }

  override fun onResume() {
    stringProvider.attachBaseContext(this)
    super.onResume()
  }

  /** View events of the splash page go to the view model. */
  internal fun onEvent(event: SplashViewModel.ViewEvent) = viewModel.onViewEvent(event)

  /**
   * The launch intent's data and extras are forwarded so a deep link that opened the app reaches
   * MainActivity. finish() takes the splash off the back stack.
   */
  override fun confirm() {
    val intentData = intent.data
    val intentExtras = intent.extras
    ActivityLauncher.startActivity<MainActivity>(
      activity = this,
      data = intentData,
      extras = intentExtras,
    )
    finish()
  }

  /**
   * The splash is not finished here, so going back returns to it.
   */
  override fun dismiss() {
    ActivityLauncher.startActivity<DebugSettingsActivity>(this)
  }
}
