// Stand-in for com.adjust.sdk.oaid.AdjustOaid (Adjust's OAID plugin, adjust-android-oaid, not served
// by any registry). Only the member the app calls: readOaid(Context) does nothing, since no OAID
// provider (Huawei / MSA) is present on this host, so no OAID is ever read or sent.
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private AdjustOaid() {
    }

    public static void readOaid(Context context) {
    }
}
