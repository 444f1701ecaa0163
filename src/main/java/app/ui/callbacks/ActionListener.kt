/*
 * Callback contract for a confirm action and a dismiss action, neither taking arguments.
 */
package app.ui.callbacks

internal interface ActionListener {
    fun confirm()

    fun dismiss()
}
