package app.viewmodels

import app.events.ClearEvent
import format.BalanceFormatting
import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.SettingsItemData

/**
 * Combines the loading flag, the settings items, the session and the navigation event into the screen state.
 * Without an authenticated session the navigation event is replaced by a finish event.
 */
class SettingsStateCoroutine : suspend (Any, Any, Any, Any?) -> SettingsViewModel.SettingsScreenState {
    override suspend fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any?
    ): SettingsViewModel.SettingsScreenState {
        // Arguments must arrive as loading flag, items, session, navigation event; a different
        // order fails these casts.
        val isLoading = p1 as Boolean
        val items = p2 as List<SettingsItemData>
        val session = p3 as IwSession
        val navEvent = p4 as NavEvent?
        // The currency symbol is taken from the same session, so it follows each new session
        // value.
        return SettingsViewModel.SettingsScreenState(
            isLoading = isLoading,
            settingsEntries = items,
            sideEffect = if (!session.isAuthenticated) NavEvent.Finish(ClearEvent) else navEvent,
            accountCurrency = with(BalanceFormatting) { session.currencySymbol() },
            session = session
        )
    }
}
