/*
 * Wraps a remote IBinder together with its service descriptor. asBinder returns the wrapped
 * binder, and the class defines no other methods.
 */
package telemetry.service;

import android.os.IBinder;
import android.os.IInterface;

public final class ClientTelemetryProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public ClientTelemetryProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
