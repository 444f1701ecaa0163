// Stand-in for com.huawei.hms.support.api.fido.bioauthn.CryptoObject (Huawei HMS FIDO BioAuthn SDK, not
// served by any registry): the optional crypto object an authentication is bound to.
package com.huawei.hms.support.api.fido.bioauthn;

import javax.crypto.Cipher;

public class CryptoObject {
    private final Cipher cipher;

    public CryptoObject(Cipher cipher) {
        this.cipher = cipher;
    }

    public Cipher getCipher() {
        return cipher;
    }
}
