/*
 * Holds the inputs the toolbar is computed from as Compose state: the current session, the app
 * config and an optional per-destination override. The constructor launches two collectors on the
 * given scope. They copy each emission of the session's wallet flow and of the config repository's
 * language flow into sessionState and configState, so both follow their sources while the scope is
 * alive. toolbarState wraps the current back stack entry into DestinationInfo and hands it,
 * together with this manager, to ToolbarStateSupplierX, which reads these states. The result is a
 * derivedStateOf, so a change to the entry, session, config or override recomputes it.
 * overrideToolbarTitle keeps a single override, replacing any earlier one.
 */
package app.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.account.SearchBarState
import app.account.ToolbarTitle
import app.account.UserButtonStrategy
import com.belmenix.app.entities.domain.AppConfig
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.navigation.NavBackStackEntry
import app.account.ToolbarState
import app.nav.asNavRoute

class ToolbarStateManager(
    resourceProvider: StringProvider,
    sessionSource: SessionModel,
    configSource: IpCountryApi,
    coroutineScope: CoroutineScope,
) {

    // #region data classes
    sealed class ToolbarAction {
        /**
         * Built by the supplier from the current special event's URL.
         */
        class RelativeUrlAction(val relativeUrl: String) : ToolbarAction()
    }

    data class DestinationInfo(
        val destinationId: String,
        val navRoute: AppRoute,
        val arguments: Bundle?,
    )

    /**
     * Takes effect only while the current entry's id equals destinationId; an override for another
     * destination is ignored, not cleared.
     */
    data class ToolbarOverrideData(
        val destinationId: String,
        val toolbarTitleState: ToolbarTitle?,
        val overrideToolbarVisible: Boolean,
    )

    // editable version of ToolbarState
    data class LocalEditableToolbarData(
        val showToolbar: Boolean = true,
        val toolbarTitleState: ToolbarTitle? = null,
        val showUserButtonStrategy: UserButtonStrategy = UserButtonStrategy.NONE,
        val showBackButton: Boolean = false,
        val searchBarState: SearchBarState = SearchBarState.INVISIBLE,
        val showChipTransfer: Boolean = false,
        val showSpecialEventButton: Boolean = false,

        val currencyType: CurrencyType = CurrencyType.TOTAL,
    )
    // #endregion

    val resourceProvider: StringProvider = resourceProvider
    val sessionSource: SessionModel = sessionSource
    val configRepository: IpCountryApi = configSource

    /**
     * Starts from the session's current value, so the toolbar has a session before walletsFlow
     * first emits.
     */
    val sessionState: MutableState<IwSession>
    /**
     * Stays null until the config flow first emits; the supplier then shows no chip transfer and
     * builds no special event action.
     */
    val configState: MutableState<AppConfig?>

    val overrideState: MutableState<ToolbarOverrideData?>

    init {
        sessionState = mutableStateOf(sessionSource.session) // current session
        configState = mutableStateOf(null) // filled by the config flow below
        overrideState = mutableStateOf(null)

        // Each collector gets its own coroutine because collect suspends until its flow completes,
        // so a second collect in the same launch would wait behind the first.
        coroutineScope.launch {
            this@ToolbarStateManager.sessionSource.walletsFlow.collect {
                sessionState.value = it
            }
        }

        coroutineScope.launch {
            configRepository.language.collect {
                configState.value = it
            }
        }
    }

    /**
     * The toolbar of the current back stack entry: rebuilt by [ToolbarStateSupplierX] whenever the
     * entry, the session, the config or the override changes. No entry gives no destination info.
     */
    fun toolbarState(currentEntry: State<NavBackStackEntry?>): State<ToolbarState> {
        // Keeps only the entry's id, route and arguments, and is recomputed when currentEntry
        // changes.
        val destinationInfo = derivedStateOf {
            currentEntry.value?.let { DestinationInfo(it.id, it.destination.asNavRoute(), it.arguments) }
        }
        // Each call creates its own supplier; the supplier keeps no state of its own and reads the
        // manager's states each time it runs.
        val supplier = ToolbarStateSupplierX(destinationInfo, this)
        return derivedStateOf { supplier() }
    }

    /** Overrides the toolbar's visibility and title while [data]'s destination is current. */
    fun overrideToolbarTitle(data: ToolbarOverrideData) {
        // Writing the state invalidates every derived toolbar state that read it, so the toolbar
        // updates on its next read.
        overrideState.value = data
    }
}
