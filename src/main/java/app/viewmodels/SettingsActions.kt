package app.viewmodels

import app.events.AccountNavigationEvent
import app.events.RefreshEvent
import app.nav.InquiryOrigin
import com.belmenix.app.R
import kotlinx.coroutines.CoroutineScope

/*
 * The click handlers of the settings list (SettingsViewModel.settingsEntries). Each one sends its
 * navigation event to the view model; the web pages are relative to the language code
 * (SettingsViewModel.baseUrl), as openPayin's are. The int is the number the list passes in (for
 * StopWatchAction, the row's title); it picks nothing.
 */

/** Opens the web page at [path] under the language code, titled with the string [titleRes]. */
private fun SettingsViewModel.openPage(path: String, titleRes: Int, origin: InquiryOrigin) =
    dispatch(AccountNavigationEvent.OpenWebView("$baseUrl$path", resources.getString(titleRes), origin))

/** Bonus row: the list of all bonuses. */
class BonusAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(
        AccountNavigationEvent.OpenWebView("${viewModel.baseUrl}/account/bonuslist?type=all", "", InquiryOrigin.PROMOTION)
    )
}

/** Statistics row: the account summary. */
class ChartAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(AccountNavigationEvent.OpenAccountSummary)
}

/** Top deals row: the bonus list. */
class TopDealsAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/account/bonuslist", R.string.menu_Bonuses, InquiryOrigin.BONUS)
}

/** Player protection row: the player protection page. */
class PlayerProtectionAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/account/playerprotectionpage", R.string.settings_player_protection, InquiryOrigin.RESPONSIVE_GAMING)
}

/** Messages row: the inbox. */
class MessagesAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(AccountNavigationEvent.OpenInbox)
}

/** Club row: the club page. */
class ClubAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/club", R.string.settings_club, InquiryOrigin.CLUB)
}

/** Deposit row: the payout page. */
class DepositAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/payout", R.string.settings_deposit, InquiryOrigin.PAYOUT)
}

/** Personal data row: the user profile. */
class AvatarAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(AccountNavigationEvent.OpenUserProfile)
}

/** Change password row. */
class LockAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(AccountNavigationEvent.OpenPasswordChange)
}

/** Messages (mail) row: a new inquiry to customer service. */
class EmailAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/mailbox/newticket", R.string.settings_messages, InquiryOrigin.NEW_INQUIRY)
}

/** Biometric login row. */
class BiometricAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(AccountNavigationEvent.OpenBiometricAuthSettings)
}

/** Limits row: the limits section of the player protection page. */
class FilterAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/account/playerprotectionpage#limits", R.string.settings_limits, InquiryOrigin.LIMITS)
}

/** Account lock / self-exclusion row: the exclusion section of the player protection page. */
class StopWatchAction(private val viewModel: SettingsViewModel, private val titleRes: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/account/playerprotectionpage#exclusion", titleRes, InquiryOrigin.SELF_EXCLUSION)
}

/** Responsible gaming row: the self limits page. */
class WarningAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/account/selflimits", R.string.settings_responsible_gaming, InquiryOrigin.SELF_LIMIT)
}

/** Delete account row. */
class TrashAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.openPage("/mailbox/deleteaccount", R.string.menu_DeleteAccount, InquiryOrigin.DELETE_ACCOUNT)
}

/**
 * Logout row: RefreshEvent, whose branch runs SessionModel.updateSession, the session model's
 * logout. The screen then finishes, as SettingsStateCoroutine does for an unauthenticated session.
 */
class LogoutAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatch(RefreshEvent)
}

/**
 * The coroutine FinishEvent launches: the 24-hour account exclusion (see
 * settingsAccount24HourExclusionCoroutine).
 */
class SettingsFinishCoroutine(
    private val viewModel: SettingsViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsAccount24HourExclusionCoroutine(viewModel)
}
