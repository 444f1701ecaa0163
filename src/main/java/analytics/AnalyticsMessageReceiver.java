/*
 * Routes an analytics message bundle to one of two event receivers after an optional verbose log.
 * Messages without a "name" string are ignored. Params whose "_o" value is "clx" go to
 * analyticsConnector and all others go to crashlyticsListener; a null receiver drops the event.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import app.navigation.ClxEventReceiver;
import logging.EventReceiver;
import logging.FallbackEventReceiver;

public final class AnalyticsMessageReceiver
{
    public ClxEventReceiver analyticsConnector;
    public FallbackEventReceiver crashlyticsListener;

    public final void onAnalyticsMessage( final int id, final Bundle bundle )
    {
        final Locale us = Locale.US;
        final String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if ( Log.isLoggable( "FirebaseCrashlytics", 2 ) )
        {
            Log.v( "FirebaseCrashlytics", message, ( Throwable ) null );
        }
        String name;
        if ( ( name = bundle.getString( "name" ) ) != null )
        {
            Bundle params;
            if ( ( params = bundle.getBundle( "params" ) ) == null )
            {
                // A missing params bundle becomes an empty one. The origin check below then reads
                // null, so the event goes to crashlyticsListener.
                params = new Bundle();
            }
            final EventReceiver receiver;
            if ( "clx".equals( params.getString( "_o" ) ) )
            {
                receiver = this.analyticsConnector;
            }
            else
            {
                receiver = this.crashlyticsListener;
            }
            if ( receiver != null )
            {
                receiver.onEvent( params, name );
            }
        }
    }
}
