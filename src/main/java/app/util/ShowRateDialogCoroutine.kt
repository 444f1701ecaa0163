/*
 * Suspends the caller until a DialogChoice arrives through a CancellableCallback stored in
 * RateThisAppState. A dialog is built only when no earlier one is still reachable through the weak
 * dialogRef; otherwise only the callback is replaced. Cancelling the coroutine runs
 * RateDialogCancelHandler.
 */
package app.util

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.ratethis.RateCancelListener
import app.ratethis.RateDismissListener
import app.ratethis.RateNegativeListener
import app.ratethis.RateNeutralListener
import app.ratethis.RatePositiveListener
import app.ratethis.RateThisAppState
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the rate dialog unless one is already visible and suspends until a choice is reported.
 */
internal suspend fun RateDialogShower.showRateDialog(): DialogChoice =
    suspendCancellableCoroutine { cont ->
        val context = this@showRateDialog.context.get()

        // A collected context resumes the caller with an exception, and no dialog or handler is
        // set up.
        if (context == null) {
            cont.resumeWithException(IllegalStateException("Context reference is cleared"))
        } else {

            // This replaces any earlier callback, and its cancel() delivers Cancelled at most
            // once.
            RateThisAppState.callback = CancellableCallback { choice -> cont.resume(choice) }

            val builder = AlertDialog.Builder(context)

            val existingDialogRef = RateThisAppState.dialogRef

            // A null reference and a collected dialog both count as no dialog on screen.
            if (existingDialogRef?.get() == null) {
                val config = RateThisAppState.config

                // A zero id in config means the value is unset, so the built-in string resource is
                // used instead.
                val titleRes = if (config.titleRes != 0) config.titleRes else 2131886776
                val messageRes = if (config.messageRes != 0) config.messageRes else 2131886773
                val negativeTextRes = if (config.negativeButtonRes != 0) config.negativeButtonRes else 2131886772
                val neutralTextRes = if (config.neutralButtonRes != 0) config.neutralButtonRes else 2131886774
                val positiveTextRes = if (config.positiveButtonRes != 0) config.positiveButtonRes else 2131886775

                builder.setTitle(titleRes)
                builder.setMessage(messageRes)
                val v = RatePositiveListener(context)
                builder.setPositiveButton(positiveTextRes, v)
                val v2 = RateNegativeListener(context)
                builder.setNegativeButton(negativeTextRes, v2)
                val v3 = RateNeutralListener(context)
                builder.setNeutralButton(neutralTextRes, v3)
                builder.setOnCancelListener(RateCancelListener(context))
                builder.setOnDismissListener(RateDismissListener())
                // The dialog is created and shown before it is stored, so dialogRef never points
                // at an unshown dialog.
                val dialog1: Dialog = builder.create()
                dialog1.show()

                // The weak reference lets a later call detect this dialog while it lives without
                // keeping it alive.
                RateThisAppState.dialogRef = WeakReference(dialog1)
            }

            // The handler is registered whether or not a new dialog was built, so cancellation
            // always clears the callback.
            cont.invokeOnCancellation(RateDialogCancelHandler(this@showRateDialog))
        }
    }
