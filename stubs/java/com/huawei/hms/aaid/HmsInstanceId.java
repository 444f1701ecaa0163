// Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei HMS Push Kit, not served by any registry).
// On a device without HMS Core the real getToken fails; so does this one.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Blocking token request; fails because HMS Core is not available. */
    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available on this device");
    }
}
