/*
 * Reads the Messenger stored under the ClientCallbackMessenger extra of an Intent, returning null
 * when that extra is absent.
 */
package app.braze.bridge;

import android.content.Intent;
import android.os.Messenger;

public final class MessengerExtras {
    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
