// Stand-in for com.adjust.sdk.webbridge.AdjustBridge (Adjust's web bridge, adjust-android-webbridge,
// not served by any registry). Only the members the app calls: it keeps the registered web view
// until unregister(); no Adjust JavaScript interface is offered to the page.
package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.WebView;

public final class AdjustBridge {
    private static AdjustBridgeInstance instance;

    private AdjustBridge() {
    }

    public static synchronized AdjustBridgeInstance registerAndGetInstance(Application application, WebView webView) {
        if (instance == null) {
            instance = new AdjustBridgeInstance();
        }
        instance.webView = webView;
        return instance;
    }

    public static synchronized void unregister() {
        if (instance != null) {
            instance.webView = null;
            instance = null;
        }
    }
}
