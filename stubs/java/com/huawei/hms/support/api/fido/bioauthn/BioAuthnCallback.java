// Stand-in for com.huawei.hms.support.api.fido.bioauthn.BioAuthnCallback (Huawei HMS FIDO BioAuthn SDK,
// not served by any registry): the callback FaceManager.auth() reports to.
package com.huawei.hms.support.api.fido.bioauthn;

public abstract class BioAuthnCallback {
    public void onAuthError(int errMsgId, CharSequence errString) {
    }

    public void onAuthHelp(int helpMsgId, CharSequence helpString) {
    }

    public void onAuthSucceeded(BioAuthnResult result) {
    }

    public void onAuthFailed() {
    }
}
