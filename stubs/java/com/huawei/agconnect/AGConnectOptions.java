// Stand-in for com.huawei.agconnect.AGConnectOptions (Huawei AppGallery Connect core, not served by
// any registry): the configuration values read from agconnect-services.json, of which this build
// has none.
package com.huawei.agconnect;

public class AGConnectOptions {
    /** The configuration value at [path] ("client/app_id" ...), or null when it is not set. */
    public String getString(String path) {
        return null;
    }
}
