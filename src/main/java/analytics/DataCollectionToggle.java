package analytics;

import android.content.SharedPreferences;

import signal.Signal;

import reporting.CollectionSettings;
import reporting.ReportingCore;

public final class DataCollectionToggle
{
    public final ReportingCore settingsProvider;

    /**
     * Wraps the core whose collection settings are updated by this toggle.
     */
    public DataCollectionToggle( final ReportingCore settingsProvider )
    {
        this.settingsProvider = settingsProvider;
    }

    /**
     * Stores the requested collection state and completes or resets the
     * enabled signal accordingly.
     *
     * @param dataCollectionEnabled whether analytics and crash reporting should be collected
     */
    public final void setDataCollectionEnabled( final boolean dataCollectionEnabled )
    {
        final CollectionSettings settings = this.settingsProvider.collectionSettings;
        final Boolean value = dataCollectionEnabled;
        synchronized ( settings )
        {
            // An explicit call overrides the default, and the choice is persisted under
            // firebase_crashlytics_collection_enabled. apply() writes asynchronously.
            settings.usesDefault = false;
            settings.enabled = value;
            final SharedPreferences.Editor edit = settings.preferences.edit();
            edit.putBoolean( "firebase_crashlytics_collection_enabled", dataCollectionEnabled );
            edit.apply();
            // The locks are taken in the order settings, then settings.lock, and both are held
            // here. The signalled flag keeps repeat calls idempotent: the signal completes only
            // once while enabled.
            synchronized ( settings.lock )
            {
                if ( settings.isEnabled() )
                {
                    if ( !settings.signalled )
                    {
                        settings.enabledSignal.complete( null );
                        settings.signalled = true;
                    }
                }
                else if ( settings.signalled )
                {
                    // A fresh, incomplete Signal replaces the completed one only when collection
                    // is disabled after having been signalled.
                    settings.enabledSignal = new Signal<>();
                    settings.signalled = false;
                }
            }
        }
    }
}
