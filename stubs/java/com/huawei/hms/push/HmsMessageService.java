// Stand-in for com.huawei.hms.push.HmsMessageService (Huawei HMS Push Kit, not served by any
// registry). Without HMS Core nothing delivers messages or tokens to this service; subclasses
// override the callbacks, which do nothing here, as in the real base class.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    /** Called when a push message arrives. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the push token is issued or refreshed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
