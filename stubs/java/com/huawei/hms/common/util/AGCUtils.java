// Stand-in for com.huawei.hms.common.util.AGCUtils (Huawei HMS Core base SDK, not served by any
// registry). The app id comes from the AppGallery Connect configuration, which this build does not
// ship, so there is none.
package com.huawei.hms.common.util;

import android.content.Context;

public class AGCUtils {
    private AGCUtils() {
    }

    /** The AppGallery Connect app id, or an empty string when there is no configuration. */
    public static String getAppId(Context context) {
        return "";
    }
}
