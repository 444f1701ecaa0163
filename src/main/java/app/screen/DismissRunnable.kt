/*
 * Adapts an ActionListener into a no-argument callback that calls dismiss each time it runs.
 */
package app.screen

import app.ui.callbacks.ActionListener

internal class DismissRunnable(
    private val callback: ActionListener
) : () -> Unit {
    override fun invoke() {
        callback.dismiss()
    }
}
