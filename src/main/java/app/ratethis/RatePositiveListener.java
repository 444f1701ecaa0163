/*
 * Handles the dialog's positive button: reports DialogChoice.Yes to any pending callback, opens
 * the app's store page, then opts out. The market-scheme URI is tried first. The Play Store web
 * page is the fallback when no activity handles that URI.
 */
package app.ratethis;

import app.text.MessageFormatter;
import app.util.CancellableCallback;
import app.util.DialogChoice;
import app.util.FunctionAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RatePositiveListener implements DialogInterface.OnClickListener
{
    public final Context context;

    public RatePositiveListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CancellableCallback callback = RateThisAppState.callback;
        if (callback != null)
        {
            DialogChoice choice = DialogChoice.Yes;
            // As in the negative handler, the false-to-true compareAndSet keeps the choice from
            // being delivered twice for the same callback state.
            if (((AtomicBoolean) callback.state).compareAndSet(false, true))
                ((kotlin.jvm.functions.Function1<DialogChoice, Object>) callback.target).invoke(choice);
        }

        Context context = this.context;
        // The URI is built by MessageFormatter.format from the market details prefix and this
        // app's package name.
        String uri = MessageFormatter.format("market://details?id=", context.getPackageName());
        // no custom store URL is configured, so the market URI is always used
        if (!TextUtils.isEmpty(null))
        {
            uri = null;
        }
        try
        {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
        }
        catch (ActivityNotFoundException ignored)
        {
            // This fallback is not caught. If no activity handles the web URI, the exception
            // propagates and optOut below never runs.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

        RateThisAppState.optOut(context);
    }
}
