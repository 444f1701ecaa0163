/*
 * Sends serialized measurement batches over the network and reports whether a connection is
 * available. uploadBatch checks the request URL, serializes the batch and queues an UploadTask on
 * the shared uploader, so the network work happens away from the caller. URL problems are logged
 * instead of thrown.
 */
package app.measurement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.j2_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends ServiceBase
{
    @Override
    public final void setUp() {
    }

    public final void uploadBatch(String appId, UploadRequest uploadRequest, j2_2 batch, UploadCallback uploadCallback) {
        String url = uploadRequest.url;
        MutableState mutableState = (MutableState)this.target;
        this.checkThread();
        this.checkState();
        try {
            // Parsing through URI and then toURL makes a malformed or non-absolute address throw.
            // Control then ends in the catch below, and nothing is queued.
            URL uRL = new URI(url).toURL();
            this.clock.refresh();
            byte[] bArray = batch.h();
            TaskRunner runner = mutableState.uploader;
            MutableState.requireInitialized(runner);
            Map headers = uploadRequest.headers;
            // Missing headers become an empty map, so the task never receives null.
            if (headers == null) {
                headers = Collections.EMPTY_MAP;
            }
            runner.enqueue(new UploadTask(this, appId, uRL, bArray, headers, uploadCallback));
        }
        catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            AppLogger logger = mutableState.logger;
            MutableState.requireInitialized(logger);
            LogValue logValue = AppLogger.toLogValue(appId);
            logger.errors.logValues("Failed to parse URL. Not uploading MeasurementBatch. appId", logValue, url);
        }
    }

    public BatchUploader(ServiceOwner serviceOwner) {
        super(serviceOwner);
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public final boolean isNetworkConnected() {
        NetworkInfo networkInfo;
        this.checkState();
        ConnectivityManager connectivityManager = (ConnectivityManager)((MutableState)this.target).context.getSystemService("connectivity");
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            catch (SecurityException ignored) {
                networkInfo = null;
            }
        } else {
            networkInfo = null;
        }
        if (networkInfo == null) return false;
        if (!networkInfo.isConnected()) return false;
        return true;
    }
}
