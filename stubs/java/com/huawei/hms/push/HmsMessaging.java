// Stand-in for com.huawei.hms.push.HmsMessaging (Huawei HMS Push Kit, not served by any registry).
// Holds the auto-init switch per application, as the real SDK does; without HMS Core no token is
// ever requested, whatever the switch says.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static HmsMessaging instance;
    private boolean autoInitEnabled;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
