// Stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei HMS Core base SDK, not served by any
// registry). This build runs on devices without HMS Core, so the availability check answers
// SERVICE_MISSING, as the real SDK does on such a device.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** HMS Core is available. */
    public static final int SUCCESS = 0;
    /** HMS Core is not installed on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
