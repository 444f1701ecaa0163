// Stand-in for com.huawei.hms.push.RemoteMessage (Huawei HMS Push Kit, not served by any registry):
// a push message carrying its data as key/value pairs. Only the members the app calls.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
    }

    /** The message's data payload. */
    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(data);
    }
}
