// Stand-in for com.adjust.sdk.webbridge.AdjustBridgeInstance (Adjust's web bridge, not served by
// any registry): the bridge bound to one web view.
package com.adjust.sdk.webbridge;

import android.webkit.WebView;

public class AdjustBridgeInstance {
    WebView webView;
}
