/*
 * Hosts the main Compose screen and keeps a biometric authentication state that is resolved again
 * on every resume. That state feeds three eagerly started flows: an availability model, a hardware
 * model built from it, and the authenticator offered to the prompt UI. setBackHandler reads its
 * current value directly. New intents show an auto-logout snackbar when they carry that extra, and
 * any deep link URI goes to the deep link handler before the intent's data is cleared. The locale
 * override is applied in the constructor, and the string provider is attached before the framework
 * callbacks run.
 */
package com.belmenix.app.ui.activities

import androidx.compose.material3.SnackbarHostState
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import biometric.AuthenticationState
import biometric.resolveAuthenticationState
import app.ui.callbacks.BiometricAvailability
import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator
import app.ui.callbacks.startDelayedInitialAppScreenDataObserver
import com.belmenix.app.BelmenixApp
import com.belmenix.app.R
import app.deeplink.DeeplinkHandler
import dialog.DialogHostState
import app.events.UiEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.deeplink2.DeepLinkResolver
import app.nav.AppRoute
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.raltaren.RaltaRenImpl
import app.models.interfaces.SelectionSink
import app.models.interfaces.StringProvider
import app.models.interfaces.WebViewCache
import app.ui.effects.ErrorMessageSource as SnackbarStyle
import app.snackbar.show
import app.prompt.HandlerResult
import compose.ThemeScaffold
import app.util.AppUtils
import app.util.lockOrientationUnlessTablet
import app.viewmodels.MainViewModel
import app.viewmodels.SlotsViewModel
import timber.log.Timber

/**
 * The main activity that hosts the primary UI for the application.
 *
 * This activity is responsible for:
 * - Hosting the main compose UI.
 * - Handling deep links of new intents.
 * - Requesting biometric authentication.
 * - Showing the auto logout message.
 */
class MainActivity : FragmentActivity(), WebNavigator {

  internal val viewModel: MainViewModel by viewModel()
  private val deepLinkResolver by inject<DeepLinkResolver>()
  private val stringProvider by inject<StringProvider>()
  private val webViewCache by inject<WebViewCache>()
  internal val selectionSink by inject<SelectionSink>()
  private val slotsViewModel: SlotsViewModel by viewModel()
  /**
   * Lazy, so the handler is built only when first used, from the injected resolver and the shared
   * web view cache.
   */
  internal val deeplinkHandler: DeeplinkHandler by lazy {
    DeeplinkHandler(deepLinkResolver, webViewCache)
  }

  /**
   * Starts as Initializing and is replaced only in onResume, so until the first resume every
   * derived flow reports the INITIALIZING reason.
   */
  private val authState = MutableStateFlow<AuthenticationState>(AuthenticationState.Initializing)
  /**
   * Authenticated maps to available with a null reason, Initializing to the INITIALIZING reason,
   * and Failed to its own reason. Eager sharing in lifecycleScope keeps the value current even
   * with no collector.
   */
  private val uiState =
    authState.map {
      BiometricAvailability(
        it is AuthenticationState.Authenticated,
        when (it) {
          is AuthenticationState.Initializing -> AuthenticationState.Reason.INITIALIZING
          is AuthenticationState.Failed -> it.reason
          else -> null
        },
      )
    }.stateIn(
      scope = lifecycleScope,
      started = SharingStarted.Eagerly,
      initialValue = BiometricAvailability(),
    )
  /**
   * Seeded from uiState.value, so the first value matches the availability already computed and
   * does not wait for an emission.
   */
  internal val hardwareStateFlow =
    uiState.map {
      HardwareAvailabilities(it)
    }.stateIn(
      scope = lifecycleScope,
      started = SharingStarted.Eagerly,
      initialValue = HardwareAvailabilities(uiState.value),
    )

  /**
   * The handler result whose prompt UI MainScreenContent draws: the authenticated state's handler,
   * null while initializing or when authentication is unavailable.
   */
  internal val dialogStateFlow =
    authState.map { state ->
      (state as? AuthenticationState.Authenticated)?.let { HandlerResult.Available(it.authenticator) }
    }.stateIn(
      scope = lifecycleScope,
      started = SharingStarted.Eagerly,
      initialValue = null,
    )

  internal val raltaRen = RaltaRenImpl()
  internal val dialogHostState = DialogHostState(raltaRen)
  internal val snackbarHostState = SnackbarHostState()

  /**
   * Runs in the constructor, before any resources are created, because an override configuration
   * cannot be applied afterwards. It forces AppUtils.defaultLocale whatever the system locale is.
   */
  init {
    applyOverrideConfiguration(
      Configuration().apply {
        setLocale(AppUtils.defaultLocale)
      }
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Attached here and again in onResume, so the provider points at this activity on every
    // creation and every return to the foreground.
    stringProvider.attachBaseContext(this)
    super.onCreate(savedInstanceState)

    lockOrientationUnlessTablet()

    mainViewModel().dispatch(UiEvent.RequestTimeoutActiveStateUpdate)
    setContent {
      ThemeScaffold {
        MainScreenContent()
      }
    }
    // Covers the intent that created the activity; later intents arrive through onNewIntent.
    handleAutoLogoutMessage(intent)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    BelmenixApp.initialized = true
    // True when the activity is recreated, and passed on as isOnResume.
    val hasSavedState = savedInstanceState != null
    val currentLifecycle = lifecycle
    currentLifecycle.coroutineScope.launch(EmptyCoroutineContext) {
      startDelayedInitialAppScreenDataObserver(
        isOnResume = hasSavedState,
      )
    }
  }

  override fun onResume() {
    stringProvider.attachBaseContext(this)
    super.onResume()
    // Re-resolving on each resume picks up changes made while the activity was paused, and all
    // three derived flows update from this single write.
    authState.update { resolveAuthenticationState(this) }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleAutoLogoutMessage(intent)

    intent.data?.let { deeplinkHandler.handleOrDefer(this, it) }

    // Reset the handled deep link data
    intent.apply {
      // Dropping the URI stops the same deep link from being handled again if this intent is read
      // later.
      data = null
      putExtras(Bundle())
    }
  }

  fun handleAutoLogoutMessage(intent: Intent) {
    Timber.i("Handle Auto Logout")

    // The one extra acts as both the flag and the message. When it is present but holds no string,
    // the localized default text is shown instead.
    val isComingFromAutoLogout = intent.hasExtra("EXTRA_COMING_FROM_AUTO_LOGOUT_MESSAGE")

    if (isComingFromAutoLogout) {
      lifecycleScope.launch {
        val automaticLogoutMessage =
          getString(R.string.automatic_logout_was_successful)

        val content =
          intent.getStringExtra("EXTRA_COMING_FROM_AUTO_LOGOUT_MESSAGE")
            .also {
              Timber.i("Set Auto Logout received: $it")
            }
            ?: automaticLogoutMessage

        snackbarHostState.show(message = content, style = SnackbarStyle.Default)
      }
      // Removed so that handling the same intent again does not show the snackbar a second time.
      intent.removeExtra("EXTRA_COMING_FROM_AUTO_LOGOUT_MESSAGE")
    }
  }

  override fun trackScreen(
    destination: AppRoute,
    arguments: Bundle?,
  ) {
    mainViewModel().dispatch(UiEvent.TrackScreen(destination, arguments))
  }

  /**
   * Acts only while authenticated. In any other state the callback is never invoked.
   */
  override fun setBackHandler(callback: (Boolean) -> Unit) {
    val state = authState.value
    if (state is AuthenticationState.Authenticated) {
      val authenticator = state.authenticator
      lifecycleScope.launch {
        authenticator.authenticate(
          activity = this@MainActivity,
          onResult = callback,
        )
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onDestroy() {
    // Cached web views are cleared before the framework tears down the activity.
    webViewCache.clear()
    super.onDestroy()
  }

  fun mainViewModel() = viewModel
}
