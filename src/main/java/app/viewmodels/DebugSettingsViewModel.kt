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
import app.util.awaitTask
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
import kotlinx.coroutines.launch

class DebugSettingsViewModel(
    private val context: Context,
    private val settings: SettingsModel,
    private val debugInfoSource: DebugInfoProvider,
    private val appConfigSource: AppConfigSource,
    ipCountryApi: IpCountryApi
) : ViewModel() {

    private val hostSettingsFlow = MutableStateFlow(HostSettings())
    /**
     * Read once, on the thread that builds the view model.
     */
    private val miscSettingsFlow = MutableStateFlow(MiscSettings(settings.distributionPlatform, settings.forceBottomBarTutorialOnStartup))
    /**
     * success false with no token and no error means the token has not been fetched yet.
     */
    private val firebasePushTokenFlow = MutableStateFlow(TokenState(false))
    private val huaweiPushTokenFlow = MutableStateFlow(TokenState(false))
    private val trackingsEnabledFlow = MutableStateFlow(TrackingsEnabled())
    private val adIdsFlow = MutableStateFlow(AdIdsHolder(null, null, null))
    /**
     * null means no side effect is pending.
     */
    private val appConfigDebugInfoFlow = MutableStateFlow<SideEffect?>(null)

    /**
     * The defaults are the initial state shown before the combined flows first emit.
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
        val sideEffect: SideEffect? = null
    )

    data class AppConfigDebugInfo(
        val isInternalIP: Boolean,
        val backendDebugInfo: String
    )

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
        // combine over more than five flows hands the transform an untyped array, so each index
        // must match the position of its flow in the list above. Until every flow has emitted
        // once, the state stays at the DebugSettingsViewState() defaults passed to stateIn.
        val debugInfo: DebugInfo = it[0] as DebugInfo
        // The cast keeps null, so a missing AppConfig only leaves appConfigDebugInfo null.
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
            sideEffect = it[8] as SideEffect?
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, DebugSettingsViewState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Arguments are positional, so their order must follow the HostSettings constructor.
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
            // Retry until the value read is still current when writing, so a concurrent change to
            // trackingsEnabledFlow is not silently replaced; settings are read again on each pass.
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
                // Runs on the main dispatcher; awaitTask suspends instead of blocking it.
                val token = awaitTask(FirebaseMessaging.getInstance().token)
                firebasePushTokenFlow.value = TokenState(true, token)
            } catch (e: Exception) {
                firebasePushTokenFlow.value = TokenState(false, errorMessage = "Error fetching Token: ${e.message}")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The HMS token request needs the app id from the AppGallery Connect configuration
                val properties = AGConnectOptionsBuilder().build(context)
                val appId = properties.getString("client/app_id")
                // getToken is a blocking call, which is why this coroutine runs on Dispatchers.IO.
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                huaweiPushTokenFlow.value = TokenState(true, token)
            } catch (e: Exception) {
                // Any failure, including a missing app id, ends as an unsuccessful state carrying
                // the exception message.
                huaweiPushTokenFlow.value = TokenState(false, errorMessage = "Error fetching Token: ${e.message}")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Same retry as for trackings, and fetchAdIds runs again on each pass. An
                // exception ends the loop and leaves the all-null AdIdsHolder in place.
                while (true) {
                    val currentTrackingsEnabled = adIdsFlow.value
                    val adIds = debugInfoSource.fetchAdIds()
                    if (adIdsFlow.compareAndSet(currentTrackingsEnabled, adIds)) break
                }
            } catch (e: Exception) {
                Logger.e("Failed to fetch ad Ids: ${e.message}")
            }
        }
    }

    data class HostSettings(
        val useCustomUrl: Boolean = false,
        val customUrl: String = "",
        val useCustomSignalrUrl: Boolean = false,
        val customSignalrUrl: String = "",
        val basicAuthHeader: BasicAuthHeader = BasicAuthHeader.empty,
        val timeOutAPIRequests: Boolean = false,
    )

    data class MiscSettings(
        val fakedDistributionPlatform: DistributionPlatform?,
        val forceBottomBarTutorialOnStartup: Boolean
    )

    /**
     * Only crashlytics, analytics and adjust are read from settings in init; huaweiAnalytics keeps
     * its default of false.
     */
    data class TrackingsEnabled(
        val firebaseCrashlytics: Boolean = false,
        val firebaseAnalytics: Boolean = false,
        val huaweiAnalytics: Boolean = false,
        val adjustAnalytics: Boolean = false
    )

    /**
     * NoSideEffect is a non-null "nothing to show", distinct from a null sideEffect.
     */
    sealed class SideEffect {
        object NoSideEffect: SideEffect()
        class ShowMessage(val message: String?): SideEffect()
    }

}
