package app.account

import app.toolbar.ToolbarStateManager.ToolbarAction
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.entities.domain.IwSession

/**
 * What the toolbar shows for the current destination, built by ToolbarStateSupplierX.
 */
data class ToolbarState(
    val show: Boolean,
    val iwSession: IwSession,
    val toolbarTitle: ToolbarTitle?,
    val currencyType: CurrencyType,
    val toolbarConfig: ToolbarConfig,
)

/**
 * The toolbar's controls: search, user button, back button, chip transfer and the special event
 * action (null when there is no current special event or the route does not allow it).
 */
data class ToolbarConfig(
    val searchBarState: SearchBarState,
    val userButtonStrategy: UserButtonStrategy,
    val showBackButton: Boolean,
    val showChipTransfer: Boolean,
    val specialEventAction: ToolbarAction?,
)

/**
 * The toolbar title: Hidden on top-level routes, or a text.
 */
sealed class ToolbarTitle {
    data object Hidden : ToolbarTitle()

    data class Text(val text: String) : ToolbarTitle()
}

/**
 * Which user button the toolbar shows. FULL: the account/balance header (clickable) or the guest
 * login button; SETTINGS and NO_MAIN_ACTIVITY: the header without click; NONE: nothing.
 */
enum class UserButtonStrategy {
    NONE,
    FULL,
    SETTINGS,
    NO_MAIN_ACTIVITY,
}

/** SessionHeader's name for the user button strategy. */
typealias SessionMode = UserButtonStrategy

/**
 * The search bar: hidden, a search action icon, or the full search field (on the Search route).
 */
enum class SearchBarState {
    INVISIBLE,
    ACTION_ICON,
    FULL_SEARCH,
}
