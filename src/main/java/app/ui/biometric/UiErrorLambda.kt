/*
 * Adapts a delegate by kind. Kind 0 forwards a UiError.Generic's non-null actionEvent, and any
 * other kind wraps HostSettings in a HostSettingsChanged event. Both return Unit.
 */
package app.ui.biometric

import app.ui.error.UiError
import app.viewmodels.DebugSettingsViewModel

class /* synthetic */ UiErrorLambda(private val kind: Int, private val delegate: Function1<Any?, Any?>) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? =
         when (kind) {
            0 -> {
               (p1 as UiError.Generic).actionEvent?.let { delegate(it) }
               Unit
            }
            else -> {
               delegate(DebugSettingsViewModel.SettingsEvent.HostSettingsChanged(p1 as DebugSettingsViewModel.HostSettings))
               Unit
            }
         }
   }
