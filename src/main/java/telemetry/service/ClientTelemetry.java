/*
 * Sends TelemetryData through a shared ApiManager. The static API descriptor pairs a new ClientKey
 * with a ClientFactory. sendTelemetryData wraps the data in a TelemetryHolder and builds a
 * PreparedCall that requires the telemetry feature. It posts that call to the manager's handler
 * and returns the TaskSource's task for the caller to observe.
 */
package telemetry.service;

import android.content.Context;
import android.os.Handler;

import api.Api;
import api.ApiClient;

import apicalls.ApiManager;
import apicalls.CallTask;
import apicalls.PreparedCall;
import apicalls.QueuedCall;
import apicalls.RemoteCall;

import client.ClientOptions;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import features.TelemetryFeatures;

import tasks.Task;
import tasks.TaskSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClientTelemetry extends ApiClient {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        ClientFactory ClientFactory = new ClientFactory();
        API = new Api<>(ClientFactory, clientKey);
    }

    public ClientTelemetry(Context context, Api api, ClientOptions clientOptions, ApiClient.Settings settings) {
        super(context, api, clientOptions, settings);
    }

    public final Task sendTelemetryData(TelemetryData TelemetryData) {
        RemoteCall.Builder builder = new RemoteCall.Builder<>();
        Feature[] featureArr = {TelemetryFeatures.FEATURE};
        TelemetryHolder TelemetryHolder = new TelemetryHolder();
        TelemetryHolder.data = TelemetryData;
        builder.operation = TelemetryHolder;
        PreparedCall preparedCall = new PreparedCall(builder, featureArr, false);
        TaskSource taskSource = new TaskSource<>();
        ApiManager apiManager = this.manager;
        // The getClass call throws NullPointerException if the manager is null, before the handler
        // is read.
        apiManager.getClass();
        Handler handler = apiManager.handler;
        CallTask callTask = new CallTask(preparedCall, taskSource, this.resultMapper);
        AtomicInteger atomicInteger = apiManager.nextId;
        // The call is posted as message 4 with the manager's current id, read with get and not
        // incremented, and with this client as owner. Posting is asynchronous, so the task is
        // returned before the call runs.
        handler.sendMessage(handler.obtainMessage(4, new QueuedCall(callTask, atomicInteger.get(), this)));
        return taskSource.task;
    }
}
