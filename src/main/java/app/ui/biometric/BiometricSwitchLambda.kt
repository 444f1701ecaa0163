/*
 * Adapts a delegate by kind. Kind 0 wraps a Boolean in a UseBiometricAuth event, and any other
 * kind forwards a UiError.Generic's non-null actionEvent. Both return Unit.
 */
package app.ui.biometric

import app.events.BiometricEvent
import app.ui.error.UiError

class /* synthetic */ BiometricSwitchLambda(private val kind: Int, private val delegate: Function1<Any?, Any?>) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? =
         when (kind) {
            0 -> {
               delegate(BiometricEvent.UseBiometricAuth(p1 as Boolean))
               Unit
            }
            else -> {
               (p1 as UiError.Generic).actionEvent?.let { delegate(it) }
               Unit
            }
         }
   }
