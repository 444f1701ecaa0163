/*
 * Builds the settings screen's entry list from four sources: app configuration, the session
 * stream, a profile fetch and an active-bonus fetch. It also turns item clicks into navigation
 * side effects. The sources are joined with combine into an eagerly started StateFlow of entries.
 * That flow is combined again with the loading flag, the session and the pending side effect to
 * form the screen state. Click handlers call back into dispatch, which writes one NavEvent into
 * sideEffect until a ClearEvent resets it to null.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.SettingsItemData
import com.belmenix.app.entities.domain.Wallets
import com.belmenix.app.entities.domain.WalletsTotalBalanceLabel
import com.belmenix.app.entities.domain.base.DistributionPlatform
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.ourDistributionPlatform
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AccountNavigationEvent
import app.events.ClearEvent
import app.events.EventHandler
import app.events.FinishEvent
import app.events.RefreshEvent
import app.events.ScreenEvent
import app.events.UnsupportedEventException
import app.urls.buildUrl
import app.util.Country as Market
import app.util.currentCountry as currentMarket
import app.market.isCustomerIdVisible
import app.models.interfaces.IpCountryApi
import app.models.interfaces.LanguageSource
import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.models.interfaces.SuspendFetcher
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import okhttp3.HttpUrl
import java.time.ZoneId
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as the EventHandler handed to the item actions, so entry clicks lead back into dispatch.
 * The injected fetchers are used only inside flows that are built while the object is constructed.
 */
class SettingsViewModel(
    languageSource: LanguageSource,
    ipCountryApi: IpCountryApi,
    profileRepository: ProfileRepository,
    activeBonusFetcher: SuspendFetcher,
    internal val sessionRepository: SessionModel,
    private val webBaseUrl: HttpUrl,
    internal val resources: StringProvider,
) : ViewModel(), EventHandler {
    /**
     * Holds the language code, not a full URL. It is used as the prefix of relative web paths such
     * as payin and the identity-check fallback, which dispatch later joins onto webBaseUrl.
     */
    val baseUrl: String = languageSource.languageCode
   /**
    * A single flag that every fetch below and the refresh handler set to true before their call
    * and back to false after it.
    */
   internal val isLoading = MutableStateFlow(false)
    /**
     * Each emission here rebuilds the entry list and also feeds the screen state directly.
     */
    private val sessionFlow: Flow<IwSession> = sessionRepository.walletsFlow

    /**
     * The suspend lambda turned into a flow emits exactly one value per collection. Because
     * settingsEntries is collected once and eagerly, the profile is fetched once for this
     * ViewModel. An error yields null, and the name then comes from the session.
     */
    private val userFullNameFlow = suspend {
        setLoading(true)

        val userFullName = when (val result = profileRepository.fetchProfile()) {
            is Resource.Success -> result.data.fullName
            is Resource.Error -> null
        }

        setLoading(false)
        userFullName
    }.asFlow()

    /**
     * Also runs once. A failed fetch gives null, which hides the bonus entry even when the session
     * allows the bonus menu item.
     */
    private val activeBonusFlow = suspend {
        setLoading(true)
        val activeBonus = when (val result = activeBonusFetcher.fetch()) {
            is Resource.Success -> result.data
            is Resource.Error -> null
        }

        setLoading(false)
        activeBonus
    }.asFlow()

    /**
     * Holds at most one pending NavEvent. Setting a value equal to the current one emits nothing,
     * so ClearEvent has to reset it before an equal event can be seen again.
     */
    private val sideEffect = MutableStateFlow<NavEvent?>(null)

    /**
     * combine emits only after all four flows have produced a value, so the initial emptyList
     * stays until the config, profile and bonus calls have all returned. Later session emissions
     * rebuild the list using the cached config, name and bonus.
     */
    private val settingsEntries = combine(
        flow = flow {
            setLoading(true)
            val result = ipCountryApi.loadAppConfig()
            // Any result other than success falls back to hiding both entries
            val appConfigSettings = if (result is Resource.Success) {
                setLoading(false)
                AppConfigSettings(
                    showVerificationLink = result.data.features.showVerificationLink,
                    showPlayerProtection = result.data.features.showHeaderPlayerProtection,
                )
            } else {
                setLoading(false)
                AppConfigSettings(false, false)
            }
            emit(appConfigSettings)
        },
        flow2 = sessionFlow,
        flow3 = userFullNameFlow,
        flow4 = activeBonusFlow,
    ) { appConfigSettings, session, userFullName, activeBonus ->
        val userName = userFullName ?: session.userName
        // The order of the add calls below is the order of the entries in the resulting list.
        val list = ArrayList<SettingsItemData>()
        if (userName != null) {
            // The registration instant is converted with the device's default time zone, so the
            // date can differ by one day between zones.
            val registrationDate = session.registrationDate?.atZone(ZoneId.systemDefault())?.toLocalDate()
            // Becomes null when the market hides the customer id, even if the session has one.
            val customerId = session.customerId.takeIf { isCustomerIdVisible() }
            list.add(
                SettingsItemData.UserInfo(
                    userName,
                    registrationDate,
                    customerId,
                    session.verification.isVerified,
                )
            )
        }
        if (appConfigSettings.showVerificationLink && !session.verification.isVerified) {
            // Unknown remaining days count as low priority
            val priority = if ((session.verification.remainingDays ?: Int.MAX_VALUE) <= 10) {
                SettingsItemData.VerificationWarning.Priority.High
            } else {
                SettingsItemData.VerificationWarning.Priority.Low
            }
            list.add(
                SettingsItemData.VerificationWarning(priority, session.verification.remainingDays) {
                    openVerification(session)
                }
            )
        }
        if (session.showBonusMenuItem && activeBonus != null) {
            // Turns a ratio into a step count, e.g. 0.25 gives 4 and 0.3 gives 3.33, rounded to 3.
            // A ratio of zero or below gives 0, so there is no division by zero.
            val steps = if (activeBonus.stepsRatio > 0f) (1f / activeBonus.stepsRatio).roundToInt() else 0
            list.add(
                SettingsItemData.Bonus(
                    activeBonus.remainingBonusAmount,
                    steps,
                    activeBonus.totalProgress,
                    activeBonus.nextStepText,
                    BonusAction(this, 1),
                )
            )
        }
        // Without wallet data, the balance total is used, or 0.0 if balances are missing too, with
        // an empty wallet list and the TotalBalance label.
        val wallets = session.wallets ?: Wallets(
            persistentListOf(),
            WalletsTotalBalanceLabel.TotalBalance,
            session.balances?.total ?: 0.0,
        )
        // This entry and the payment entry at 177 both open the payin web page through openPayin.
        list.add(SettingsItemData.WalletsOverview(wallets) { openPayin() })
        list.addAll(
            arrayOf(
                SettingsItemData.Header(2131886576),
                SettingsItemData.Generic("styles-chart-full", 2131886561, ChartAction(this, 1)),
            )
        )
        // Gated by the same session flag as the bonus entry, but this entry does not need a
        // fetched bonus.
        if (session.showBonusMenuItem) {
            list.add(SettingsItemData.Generic("styles-top-deals", 2131886549, TopDealsAction(this, 2)))
        }
        if (appConfigSettings.showPlayerProtection) {
            list.add(
                SettingsItemData.Generic(
                    "styles-player-protection-page",
                    2131886564,
                    PlayerProtectionAction(this, 0),
                )
            )
        }
        list.add(SettingsItemData.Messages(session.unreadMessageCount, MessagesAction(this, 1)))
        if (session.club.enabled) {
            list.add(SettingsItemData.Club(session.club, ClubAction(this, 3)))
        }
        list.addAll(
            arrayOf(
                SettingsItemData.Header(2131886579),
                SettingsItemData.Generic("styles-payment", 2131886562) { openPayin() },
                SettingsItemData.Generic("styles-deposit", 2131886563, DepositAction(this, 1)),
            )
        )
        list.addAll(
            arrayOf(
                SettingsItemData.Header(2131886580),
                SettingsItemData.Generic("styles-avatar", 2131886568, AvatarAction(this, 0)),
                SettingsItemData.Generic("styles-locked-outline", 2131886550, LockAction(this, 3)),
                SettingsItemData.Generic("styles-email", 2131886566, EmailAction(this, 1)),
                SettingsItemData.Generic("styles-biometric-id", 2131886248, BiometricAction(this, 0)),
            )
        )
        // Added only for the GREECE market and only when the session is not excluded.
        if (currentMarket() == Market.GREECE && !session.isExcluded) {
            list.add(SettingsItemData.CoolingOff)
        }
        if (appConfigSettings.showVerificationLink) {
            list.add(SettingsItemData.Verification(session.verification.isVerified) { openVerification(session) })
        }
        list.add(SettingsItemData.Generic("styles-filter", 2131886565, FilterAction(this, 0)))
        if (session.accountLockAvailable) {
            // The title resource depends on the market, and the chosen value is also passed to
            // StopWatchAction.
            val titleRes = if (currentMarket() == Market.COM) 2131886678 else 2131886557
            list.add(SettingsItemData.Generic("styles-stop-watch", titleRes, StopWatchAction(this, titleRes)))
        }
        list.add(SettingsItemData.Generic("styles-message-icon-warning", 2131886556, WarningAction(this, 1)))
        // Requires both the COM market and a Google Play Store distribution build.
        if (currentMarket() == Market.COM && ourDistributionPlatform == DistributionPlatform.GooglePlayStore) {
            list.add(SettingsItemData.Generic("styles-trash-can", 2131886553, TrashAction(this, 1)))
        }
        // Logout is always added last, whatever the flags are.
        list.add(SettingsItemData.Logout(LogoutAction(this, 3)))
        list
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /**
     * Until the sources emit, the state is the default SettingsScreenState, which starts with
     * isLoading true and an unauthorized session.
     */
    val screenState = combine(
        flow = isLoading,
        flow2 = settingsEntries,
        flow3 = sessionFlow,
        flow4 = sideEffect,
        transform = SettingsStateCoroutine()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SettingsScreenState()
    )

    private fun setLoading(isLoading: Boolean) {
        this.isLoading.update { isLoading }
    }

    /**
     * Routed through dispatch, so it ends up as a Web route built from webBaseUrl plus the
     * relative payin path.
     */
    private fun openPayin() {
        dispatch(
            AccountNavigationEvent.OpenWebView(
                "$baseUrl/payin",
                resources.getString(2131886562),
                InquiryOrigin.PAYIN,
            )
        )
    }

    /**
     * Uses the session's own verification URL when present; otherwise it falls back to the
     * identity-check path under baseUrl.
     */
    private fun openVerification(session: IwSession) {
        dispatch(
            AccountNavigationEvent.OpenWebView(
                session.verification.verificationUrl ?: "$baseUrl/account/identitycheck",
                resources.getString(2131886569),
                InquiryOrigin.VERIFICATION,
            )
        )
    }

    /**
     * Each handled event either replaces sideEffect or starts a coroutine. Events not listed here
     * throw UnsupportedEventException.
     */
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is AccountNavigationEvent.OpenAccountSummary -> {
               
                // Account summary maps to the Transactions route.
                sideEffect.update { NavEvent.RouteNavigation(route = AppRoute.Transactions) }
            }

            is AccountNavigationEvent.OpenWebView -> sideEffect.update {
                NavEvent.RouteNavigation(
                    route = AppRoute.Web,
                    param = createWebScreenParam(
                        absoluteUrl = buildUrl(webBaseUrl, event.relativeUrl),
                        title = event.title,
                        screenNameSuffix = event.suffix
                    )
                )
            }

            is AccountNavigationEvent.OpenBiometricAuthSettings -> sideEffect.update {
                // Biometric settings produce a snackbar message rather than a navigation route.
                NavEvent.ShowSnackBar(resources.getString(2131886788))
            }

            is AccountNavigationEvent.OpenPasswordChange -> sideEffect.update {
                NavEvent.RouteNavigation(route = AppRoute.PasswordChange)
            }

            is AccountNavigationEvent.OpenUserProfile -> sideEffect.update {
                NavEvent.RouteNavigation(route = AppRoute.Profile)
            }

            is AccountNavigationEvent.OpenInbox ->

                sideEffect.update { NavEvent.RouteNavigation(route = AppRoute.Messages) }

            is AccountNavigationEvent.CoolingOff ->

                sideEffect.update { NavEvent.RouteNavigation(route = AppRoute.Limits) }

            is FinishEvent -> {
                // Runs SettingsFinishCoroutine in viewModelScope, so it is cancelled when the
                // ViewModel is cleared.
                viewModelScope.launch(block = SettingsFinishCoroutine(this, null))
            }

            is RefreshEvent -> {
                viewModelScope.launch {
                    setLoading(true)
                    // Asks the repository to reload the session. If it then emits on walletsFlow,
                    // the entries and screen state are rebuilt.
                    sessionRepository.updateSession(sessionUpdate = false)
                    setLoading(false)
                }
            }

            is ClearEvent -> {
                 // Consumes the pending side effect so that the next navigation event is emitted
                 // as a change.
                 sideEffect.update { null }
            }
            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * The default values are only the initial state used before the combined flows emit.
     */
    data class SettingsScreenState(
        val isLoading: Boolean = true,
        val settingsEntries: List<SettingsItemData> = emptyList(),
        val sideEffect: NavEvent? = null,
        val accountCurrency: String? = "",
        val session: IwSession = IwSession.Companion.generateUnauthorizedSessionValue(),
    )

    /**
     * The defaults match the fallback used when loading the app config fails, which hides both the
     * verification link and player protection.
     */
    data class AppConfigSettings(
        val showVerificationLink: Boolean = false,
        val showPlayerProtection: Boolean = false,
    )
}
