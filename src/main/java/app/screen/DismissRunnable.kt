package app.screen

import navigation.Navigator

internal class DismissRunnable(
    private val callback: Navigator
) : () -> Unit {
    override fun invoke() {
        // Exposes Navigator.dismiss as a no-argument function for callback parameters.
        callback.dismiss()
    }
}
