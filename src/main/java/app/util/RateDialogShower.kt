/*
 * Holds a weak context and runs showRateDialog on the main dispatcher, immediately when already
 * there, returning the chosen DialogChoice.
 */
package app.util

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RateDialogShower(val context: WeakReference<Context>) : SuspendAction {

    override suspend fun execute(): DialogChoice {
        return withContext(Dispatchers.Main.immediate) { showRateDialog() }
    }

}
