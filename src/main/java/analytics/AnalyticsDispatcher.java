/*
 * Sets up an analytics dispatcher with a placeholder registry, an empty pending-event list and an
 * event buffer. It then asks the connection provider to call back into it, through a
 * DispatcherCallback, once the connection is available.
 */
package analytics;

import model.UserCredentialsModelImpl;

import java.util.ArrayList;

import connector.AnalyticsConnection;
import handlers.HandlerRegistry;
import handlers.PlaceholderRegistry;
import lazy.LazyProvider;
import logging.EventLogger;
import providers.DispatcherCallback;
import providers.SettableProvider;

public final class AnalyticsDispatcher
{
    public volatile HandlerRegistry eventListener;

    public final ArrayList pendingEvents;

    public volatile EventLogger eventBuffer;

    public AnalyticsDispatcher( final LazyProvider<AnalyticsConnection> provider )
    {
        this.eventListener = new PlaceholderRegistry();
        this.pendingEvents = new ArrayList();
        this.eventBuffer = new UserCredentialsModelImpl( 9 );
        // The provider must be a SettableProvider; any other LazyProvider makes this cast throw
        // ClassCastException.
        final SettableProvider settableProvider = ( SettableProvider ) provider;
        final DispatcherCallback callback = new DispatcherCallback( this );
        settableProvider.whenAvailable( callback );
    }
}
