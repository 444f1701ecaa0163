package app.ui.callbacks

import app.util.SuspendAction
import com.belmenix.app.ui.activities.MainActivity

internal suspend fun MainActivity.showRatingDialog(
    dialogCallable: SuspendAction
) {
    // The dialog lock is held while the rating dialog is shown
    val lock = raltaRen
    val token = lock.lock("rating dialog")
    // The finally block releases the token even if the dialog throws or is cancelled.
    try {
        dialogCallable.execute()
    } finally {
        lock.release(token)
    }
}
