/*
 * Form screen events: a picked date, three separate password inputs, and a save request.
 */
package app.events

import java.time.LocalDate

sealed class FormEvent : ScreenEvent() {
    /**
     * These plain classes compare by identity, not by payload, unlike the data object Save.
     */
    class DateSelected(val date: LocalDate) : FormEvent()
    class PasswordInput(val password: String) : FormEvent()
    class ConfirmPasswordInput(val password: String) : FormEvent()
    class NewPasswordInput(val password: String) : FormEvent()
    data object Save : FormEvent()
}
