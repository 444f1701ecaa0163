// Stand-in for com.huawei.hms.support.api.fido.bioauthn.BioAuthnResult (Huawei HMS FIDO BioAuthn SDK,
// not served by any registry): the result of a successful authentication.
package com.huawei.hms.support.api.fido.bioauthn;

public class BioAuthnResult {
    private final CryptoObject cryptoObject;

    public BioAuthnResult(CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public CryptoObject getCryptoObject() {
        return cryptoObject;
    }
}
