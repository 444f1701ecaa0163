// Stand-in for com.huawei.agconnect.AGConnectOptionsBuilder (Huawei AppGallery Connect core, not
// served by any registry). This build ships no agconnect-services.json, so the built options hold
// no values.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }
}
