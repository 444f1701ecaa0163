// Stand-in for com.huawei.hms.support.api.fido.bioauthn.FaceManager (Huawei HMS FIDO BioAuthn SDK, not
// served by any registry). This build runs on devices without HMS FIDO, so canAuth() answers 1
// (unsupported), as the real SDK does on a device without face authentication, and auth() reports that
// error to the callback.
package com.huawei.hms.support.api.fido.bioauthn;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;

public class FaceManager {
    /** Face authentication can be used. */
    public static final int FACE_SUCCESS = 0;
    /** The device has no face authentication. */
    public static final int FACE_ERROR_HW_UNAVAILABLE = 1;
    /** No face is enrolled. */
    public static final int FACE_ERROR_NOT_ENROLLED = 11;

    public FaceManager(Context context) {
    }

    /** 0 = available, 1 = unsupported, 11 = no face enrolled. Always unsupported here. */
    public int canAuth() {
        return FACE_ERROR_HW_UNAVAILABLE;
    }

    /** Starts face authentication; without HMS FIDO it ends at once with the unsupported error. */
    public void auth(CryptoObject crypto, CancellationSignal cancel, int flags, BioAuthnCallback callback, Handler handler) {
        callback.onAuthError(FACE_ERROR_HW_UNAVAILABLE, "Face authentication is not available on this device");
    }
}
