package app.ratethis;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The "later" button: postpones the prompt the same way as dismissing the dialog without a choice
 * ({@link RateCancelListener}).
 */
public final class RateNeutralListener implements DialogInterface.OnClickListener
{
    public final Context context;

    public RateNeutralListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        new RateCancelListener(context).onCancel(dialog);
    }
}
