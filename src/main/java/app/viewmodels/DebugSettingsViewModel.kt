/*
 * Backs a debug settings screen by merging nine sources into one DebugSettingsViewState: the
 * injected debug info flow, the country API's language flow and seven private MutableStateFlows.
 * The init block fills those private flows in parallel coroutines from stored settings, the
 * Firebase and HMS push token services and the ad id fetcher, and each coroutine writes only its
 * own flow. User actions arrive through onViewEvent; for settings changes it writes to
 * SettingsModel, or to the SDK, before it updates the matching flow. One-shot effects such as a
 * message or a restart travel in the state's effect field and stay there until the screen sends
 * EffectConsumed.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.models.AppConfigSource
import app.models.DebugInfoProvider
import app.models.DebugInfoProvider.AdIdsHolder
import app.models.DebugInfoProvider.DebugInfo
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SettingsModel
import app.util.Tracker
import kotlinx.coroutines.tasks.await
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.belmenix.app.entities.domain.AppConfig
import com.belmenix.app.entities.domain.BasicAuthHeader
import com.belmenix.app.entities.domain.base.DistributionPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import android.content.ClipData
import android.content.ClipboardManager
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

/**
 * Context serves the clipboard, the AppGallery Connect options, the HMS instance and Firebase
 * Analytics; ipCountryApi is read only while building state, so it is not kept as a property.
 */
class DebugSettingsViewModel(
    private val context: Context,
    private val settings: SettingsModel,
    private val debugInfoSource: DebugInfoProvider,
    private val appConfigSource: AppConfigSource,
    ipCountryApi: IpCountryApi
) : ViewModel() {

    /**
     * Starts at the HostSettings defaults and is replaced from settings by the first init
     * coroutine on the IO dispatcher.
     */
    private val hostSettingsFlow = MutableStateFlow(HostSettings())
    /**
     * Unlike the host settings, this is read from settings synchronously at construction, so the
     * first combined state already has the stored values.
     */
    private val miscSettingsFlow = MutableStateFlow(MiscSettings(settings.distributionPlatform, settings.isEnabled))
    /**
     * Both token flows begin as failed with no token and no message until their fetch in init
     * finishes.
     */
    private val firebasePushTokenFlow = MutableStateFlow(TokenState(false))
    private val huaweiPushTokenFlow = MutableStateFlow(TokenState(false))
    private val trackingsEnabledFlow = MutableStateFlow(TrackingsEnabled())
    /**
     * All three ids stay null until fetchAdIds returns, and stay null if it throws.
     */
    private val adIdsFlow = MutableStateFlow(AdIdsHolder(null, null, null))
    /**
     * Holds the pending one-shot effect, with null meaning none; host changes set it and
     * EffectConsumed clears it.
     */
    private val appConfigDebugInfoFlow = MutableStateFlow<DebugSettingsEffect?>(null)

    /**
     * Collectors of state see these defaults until combine produces its first value.
     */
    data class DebugSettingsViewState(
        val debugInfo: DebugInfo = DebugInfo(
            "2.2.0-debug",
            606,
            "com.example.app.debug",
            true,
            true,
            "COM",
            null,
            "develop",
            false,
            "12345678",
            "Braze enabled: true, currentUserId : null",
            "https://appapi.example",
            "https://sr5.gamesassists.com"
        ),
        val appConfigDebugInfo: AppConfigDebugInfo? = null,
        val customUrlHolder: HostSettings = HostSettings(),
        val miscSettings: MiscSettings = MiscSettings(null, false),
        val trackingsEnabled: TrackingsEnabled = TrackingsEnabled(),
        val firebasePushTokenState: TokenState = TokenState(false),
        val huaweiPushTokenState: TokenState = TokenState(false),
        val adIdsHolder: AdIdsHolder = AdIdsHolder(null, null, null),
        val effect: DebugSettingsEffect? = null
    )

    data class AppConfigDebugInfo(
        val isInternalIP: Boolean,
        val backendDebugInfo: String
    )

    /**
     * A successful fetch sets success and token; a failed one leaves token null and sets
     * errorMessage.
     */
    data class TokenState(val success: Boolean, val token: String? = null, val errorMessage: String? = null)

    sealed class SettingsEvent {
        object Dismiss : SettingsEvent()
        object Restart : SettingsEvent()
        class HostSettingsChanged(val hostSettings: HostSettings) : SettingsEvent()
        class MiscSettingsChanged(val miscSettings: MiscSettings) : SettingsEvent()
        class TrackerToggled(val tracker: Tracker, val enabled: Boolean) : SettingsEvent()
        class ShowText(val text: String) : SettingsEvent()
    }

    // The order of the flows determines the indices read in the transform below
    val state: StateFlow<DebugSettingsViewState> = combine(
        debugInfoSource.debugInfoFlow,
        ipCountryApi.language,
        hostSettingsFlow,
        trackingsEnabledFlow,
        miscSettingsFlow,
        firebasePushTokenFlow,
        huaweiPushTokenFlow,
        adIdsFlow,
        appConfigDebugInfoFlow
    ) {
        // These casts are not checked against the order of the sources at compile time, so
        // reordering the sources without changing the indices fails with a ClassCastException when
        // the transform runs.
        val debugInfo: DebugInfo = it[0] as DebugInfo
        val appConfig: AppConfig? = it[1] as AppConfig?

        DebugSettingsViewState(
            debugInfo = debugInfo,
            appConfigDebugInfo = appConfig?.let { appConfig ->
                AppConfigDebugInfo(
                    appConfig.isInternalIP,
                    appConfig.backendDebugInfo
                )
            },
            customUrlHolder = it[2] as HostSettings,
            trackingsEnabled = it[3] as TrackingsEnabled,
            miscSettings = it[4] as MiscSettings,
            firebasePushTokenState = it[5] as TokenState,
            huaweiPushTokenState = it[6] as TokenState,
            adIdsHolder = it[7] as AdIdsHolder,
            effect = it[8] as DebugSettingsEffect?
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, DebugSettingsViewState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills the fields in declaration order from the settings getters;
            // customUrlSuggestions keeps its empty default.
            hostSettingsFlow.value = HostSettings(
                settings.hasPending,
                settings.appVersion,
                settings.isLoggedIn,
                settings.label,
                settings.authHeader,
                settings.isReady
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            var trackingsEnabled: TrackingsEnabled
            // Compare-and-set retries when the flow changed between the read and the write;
            // because TrackingsChanged calls setAllowed before its update, the retry picks up the
            // newer flag.
            do {
                val currentTrackingsEnabled = trackingsEnabledFlow.value
                trackingsEnabled = TrackingsEnabled(
                    settings.isAllowed(Tracker.FIREBASE_CRASHLYTICS),
                    settings.isAllowed(Tracker.FIREBASE_ANALYTICS),
                    adjustAnalytics = settings.isAllowed(Tracker.ADJUST_ANALYTICS)
                )
            } while (!trackingsEnabledFlow.compareAndSet(currentTrackingsEnabled, trackingsEnabled))
        }
        viewModelScope.launch {
            try {
                // Runs on the default viewModelScope dispatcher, since await suspends instead of
                // blocking.
                val token = FirebaseMessaging.getInstance().token.await()
                firebasePushTokenFlow.value = TokenState(true, token)
            } catch (e: Exception) {
                // A failure with message "timeout" yields errorMessage "Error fetching Token:
                // timeout".
                firebasePushTokenFlow.value = TokenState(false, errorMessage = "Error fetching Token: ${e.message}")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The HMS token request needs the app id from the AppGallery Connect configuration
                val properties = AGConnectOptionsBuilder().build(context)
                val appId = properties.getString("client/app_id")
                // getToken blocks the calling thread, so this coroutine uses Dispatchers.IO.
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                huaweiPushTokenFlow.value = TokenState(true, token)
            } catch (e: Exception) {
                huaweiPushTokenFlow.value = TokenState(false, errorMessage = "Error fetching Token: ${e.message}")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Fetches again whenever adIdsFlow changed during the fetch, so a value written
                // meanwhile is not overwritten by a stale read.
                while (true) {
                    val currentTrackingsEnabled = adIdsFlow.value
                    val adIds = debugInfoSource.fetchAdIds()
                    if (adIdsFlow.compareAndSet(currentTrackingsEnabled, adIds)) break
                }
            } catch (e: Exception) {
                // Only logs; adIdsFlow keeps its previous value.
                Logger.e("Failed to fetch ad Ids: ${e.message}")
            }
        }
    }

    /**
     * Mirrors the screen's host form; each Boolean turns its URL field on, and a URL is only
     * checked when its Boolean is set.
     */
    data class HostSettings(
        val useCustomUrl: Boolean = false,
        val customUrl: String = "",
        val useCustomSignalrUrl: Boolean = false,
        val customSignalrUrl: String = "",
        val basicAuthHeader: BasicAuthHeader = BasicAuthHeader.empty,
        val timeOutAPIRequests: Boolean = false,
        val customUrlSuggestions: ImmutableList<String> = persistentListOf(),
    )

    data class MiscSettings(
        val persistedFakeDistributionPlatform: DistributionPlatform?,
        val forceBottomBarTutorialOnStartup: Boolean
    )

    data class TrackingsEnabled(
        val firebaseCrashlytics: Boolean = false,
        val firebaseAnalytics: Boolean = false,
        val huaweiAnalytics: Boolean = false,
        val adjustAnalytics: Boolean = false
    )

    /**
     * NoSideEffect is never set in this class; ShowMessage and RestartApp come only from
     * HostSettingsChanged.
     */
    sealed class DebugSettingsEffect {
        object NoSideEffect: DebugSettingsEffect()
        class ShowMessage(val message: String): DebugSettingsEffect()
        object RestartApp : DebugSettingsEffect()
    }


    /**
     * Each value maps to one Tracker constant and one SDK switch in onViewEvent.
     */
    enum class TrackingType { FirebaseCrashlytics, FirebaseAnalytics, Adjust }

    sealed class DebugSettingsEvents {
        /** The screen has handled state.effect; it is cleared so the same effect is not handled twice. */
        object EffectConsumed : DebugSettingsEvents()
        class CopyPushToken(val token: String) : DebugSettingsEvents()
        class MiscMenuChanged(val miscSettings: MiscSettings) : DebugSettingsEvents()
        class TrackingsChanged(val type: TrackingType, val enabled: Boolean) : DebugSettingsEvents()
        /** Saves the host settings and restarts the app, which reads them when it builds its clients. */
        class HostSettingsChanged(val hostSettings: HostSettings) : DebugSettingsEvents()
    }

    fun onViewEvent(event: DebugSettingsEvents) {
        when (event) {
            // Clears the effect, whichever effect was pending.
            DebugSettingsEvents.EffectConsumed -> appConfigDebugInfoFlow.value = null
            is DebugSettingsEvents.CopyPushToken -> {
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries the token as plain text with the label "simple text".
                manager.setPrimaryClip(ClipData.newPlainText("simple text", event.token))
            }
            is DebugSettingsEvents.MiscMenuChanged -> {
                // Both values are persisted before the flow changes, so the state never shows a
                // setting that was not stored.
                settings.distributionPlatform = event.miscSettings.persistedFakeDistributionPlatform
                settings.setEnabledFlag(event.miscSettings.forceBottomBarTutorialOnStartup)
                miscSettingsFlow.value = event.miscSettings
            }
            is DebugSettingsEvents.TrackingsChanged -> {
                // The flag is stored (BelmenixApp reads it at start), then the SDK is switched now.
                val enabled = event.enabled
                // In each branch, the order is stored flag, then SDK call, then flow update, so
                // the screen's toggle reflects a change that is already persisted.
                when (event.type) {
                    TrackingType.FirebaseCrashlytics -> {
                        settings.setAllowed(Tracker.FIREBASE_CRASHLYTICS, enabled)
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
                        trackingsEnabledFlow.update { it.copy(firebaseCrashlytics = enabled) }
                    }
                    TrackingType.FirebaseAnalytics -> {
                        settings.setAllowed(Tracker.FIREBASE_ANALYTICS, enabled)
                        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enabled)
                        trackingsEnabledFlow.update { it.copy(firebaseAnalytics = enabled) }
                    }
                    TrackingType.Adjust -> {
                        settings.setAllowed(Tracker.ADJUST_ANALYTICS, enabled)
                        Adjust.setEnabled(enabled)
                        trackingsEnabledFlow.update { it.copy(adjustAnalytics = enabled) }
                    }
                }
            }
            is DebugSettingsEvents.HostSettingsChanged -> {
                val hostSettings = event.hostSettings
                // As the screen's fields check them: an enabled URL must parse as an http(s) URL.
                if ((hostSettings.useCustomUrl && hostSettings.customUrl.toHttpUrlOrNull() == null) ||
                    (hostSettings.useCustomSignalrUrl && hostSettings.customSignalrUrl.toHttpUrlOrNull() == null)
                ) {
                    // Returning here leaves settings and hostSettingsFlow unchanged, so nothing is
                    // saved from invalid input.
                    appConfigDebugInfoFlow.value = DebugSettingsEffect.ShowMessage("Invalid URL")
                    return
                }
                // The same setters that the init block's getters read (see AppPreferences).
                settings.hasPending = hostSettings.useCustomUrl
                settings.setToken(hostSettings.customUrl)
                settings.setFlag(hostSettings.useCustomSignalrUrl)
                settings.label = hostSettings.customSignalrUrl
                settings.authHeader = hostSettings.basicAuthHeader
                settings.setReady(hostSettings.timeOutAPIRequests)
                // The flow is updated only after every setter has run.
                hostSettingsFlow.value = hostSettings
                // Requested last, so the restart happens only after every setting has been
                // written.
                appConfigDebugInfoFlow.value = DebugSettingsEffect.RestartApp
            }
        }
    }
}
