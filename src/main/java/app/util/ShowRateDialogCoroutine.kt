package app.util

import android.app.Dialog
import androidx.appcompat.app.AlertController
import app.ratethis.RateCancelListener
import app.ratethis.RateDialogDismissListener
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

        // The context is held weakly; once it is gone the caller gets an exception instead of a
        // dialog.
        if (context == null) {
            cont.resumeWithException(IllegalStateException("Context reference is cleared"))
        } else {

            // Replaced even when a dialog is already showing, so the visible dialog's choice
            // resumes this call.
            RateThisAppState.callback = CancellableCallback { choice -> cont.resume(choice) }

            val builder = androidx.appcompat.app.b_2.a_2(context)

            val existingDialogRef = RateThisAppState.dialogRef

            // A live dialog is reused rather than shown a second time.
            if (existingDialogRef?.get() == null) {
                val config = RateThisAppState.config

                // A zero config value means unset, so the fixed fallback id is used.
                val titleRes = if (config.launchCount != 0) config.launchCount else 2131886776
                val messageRes = if (config.daysSinceInstall != 0) config.daysSinceInstall else 2131886773
                val negativeTextRes = if (config.promptCount != 0) config.promptCount else 2131886772
                val neutralTextRes = if (config.reminderCount != 0) config.reminderCount else 2131886774
                val positiveTextRes = if (config.eventCount != 0) config.eventCount else 2131886775

                val params: AlertController.b_2 = builder.a
                params.d = params.a.getText(titleRes)
                val paramsContext = params.a
                params.f = paramsContext.getText(messageRes)
                val v = RatePositiveListener(context)
                params.g = paramsContext.getText(positiveTextRes)
                params.h = v
                val v2 = RateNegativeListener(context)
                params.k = paramsContext.getText(negativeTextRes)
                params.l = v2
                val v3 = RateNeutralListener(context)
                params.i = paramsContext.getText(neutralTextRes)
                params.j = v3
                params.m = RateCancelListener(context)
                params.n = RateDialogDismissListener()
                val dialog1: Dialog = builder.a()
                dialog1.show()

                // Held weakly so the stored dialog does not keep its context alive.
                RateThisAppState.dialogRef = WeakReference(dialog1)
            }

            // Cancelling the caller cancels through RateThisAppState and clears the callback.
            cont.invokeOnCancellation(RateDialogCancelHandler(this@showRateDialog))
        }
    }
