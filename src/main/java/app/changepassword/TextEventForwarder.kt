/*
 * Forwards a text-field string to the callback as a confirm-password event for kind 0, or as a
 * phone-number change for any other kind.
 */
package app.changepassword

import app.events.FormEvent
import app.events.ProfileEvent

class TextEventForwarder(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    override operator fun invoke(param: Any?) {

        // The cast happens before the branch, so every kind needs a String parameter.
        val input = param as String

        when (kind) {

            0 -> {
                if (input.length <= 100) {
                    callback(
                        FormEvent.ConfirmPasswordInput(input)
                    )
                }
            }

            else -> {
                callback(
                    ProfileEvent.OnPhoneNumberChanged(phoneNumber = input)
                )
            }
        }
    }
}
