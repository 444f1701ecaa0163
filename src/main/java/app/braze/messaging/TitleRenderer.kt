/*
 * Zero-argument callback whose kind chooses what happens with payload. Kinds 1, 2 and 4 fire an
 * event or result and return Unit: opening the account summary, ExclusionResult.Cancelled, or
 * SettingsEvent.Dismiss. Kinds 0 and 3, and any other kind, return a value: g_2.a of a DeviceKey,
 * a GalroRixState, or BrazeInAppMessageManager.D of an IInAppMessage. A payload of the wrong type
 * for the kind throws ClassCastException at the cast.
 */
package app.braze.messaging

import C.H_2
import dialog.ContinuationCallback
import app.events.AccountNavigationEvent
import app.galrorix.GalroRixState
import app.galrorix.HeaderState
import app.viewmodels.DebugSettingsViewModel
import app.viewmodels.SettingsViewModel
import calvetro.ExclusionResult
import com.braze.enums.DeviceKey
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.outgoing.g_2
import com.braze.ui.inappmessage.BrazeInAppMessageManager

class TitleRenderer(
    val payload: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                g_2.a(payload as DeviceKey)
            }
            1 -> {
                val viewModel = payload as SettingsViewModel
                viewModel.dispatch(AccountNavigationEvent.OpenAccountSummary)
                Unit
            }
            2 -> {
                val callback = payload as ContinuationCallback
                callback.invoke(ExclusionResult.Cancelled)
                Unit
            }
            3 -> {
                val listState = payload as H_2
                // The header starts with every field null or zero; the payload becomes the list
                // state.
                val upcomingState = HeaderState(null, null, 0, 0, null, null, null)
                GalroRixState(listState, upcomingState)
            }
            4 -> {
                val callback = payload as (DebugSettingsViewModel.SettingsEvent.Dismiss) -> Unit
                callback.invoke(DebugSettingsViewModel.SettingsEvent.Dismiss)
                Unit
            }
            else -> {
                BrazeInAppMessageManager.D(payload as IInAppMessage)
            }
        }
    }
}
