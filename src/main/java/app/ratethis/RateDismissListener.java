/*
 * Clears the weak dialog reference on dismiss, so RateThisAppState.cancel later finds no dialog to
 * dismiss.
 */
package app.ratethis;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener
{
    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        RateThisAppState.dialogRef.clear();
    }
}
