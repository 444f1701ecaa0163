/*
 * A ServiceClient for the client telemetry service. It supplies the start action and interface
 * descriptor used to find and bind the service, a minimum service version, the telemetry features
 * and connection extras. The constructor passes 270 and the caller's callbacks to the superclass
 * and keeps the ClientOptions. Those options are used only to build requestExtras.
 */
package telemetry.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.Connection;

import client.ClientOptions;
import client.ClientSettings;
import client.ServiceClient;

import com.google.android.gms.common.Feature;

import features.TelemetryFeatures;

public final class TelemetryServiceClient extends ServiceClient {
    public final ClientOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, ClientOptions clientOptions, Connection.Callbacks callbacks, Connection.FailureListener failureListener) {
        super(context, looper, 270, clientSettings, callbacks, failureListener);
        this.options = clientOptions;
    }

    @Override
    public final int minServiceVersion() {
        return 203400000;
    }

    @Override
    public final Feature[] apiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final Bundle requestExtras() {
        ClientOptions clientOptions = this.options;
        // The getClass call makes a null options object throw. The api entry is added only when it
        // is non-null, so without it an empty Bundle is returned.
        clientOptions.getClass();
        Bundle bundle = new Bundle();
        String str = clientOptions.api;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String serviceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String startServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean isEnabled() {
        // Always reports enabled, whatever the options hold.
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // If the binder belongs to this process and already holds a ClientTelemetryProxy, that
        // object is reused. Otherwise the remote binder is wrapped with the same descriptor that
        // serviceDescriptor returns.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof ClientTelemetryProxy) {
            return (ClientTelemetryProxy) queryLocalInterface;
        }
        return new ClientTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
