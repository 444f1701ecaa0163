/*
 * Shows a biometric prompt for a caller-supplied callback, but only after an asynchronous system
 * integrity check succeeds, and reports each stage to a reporter keyed by a per-request id. Both
 * authenticate paths start a new report and run the check. On a safe result they convert the
 * caller's prompt info, and any crypto object, into androidx BiometricPrompt types and open the
 * prompt. AuthState is shared by the prompt callback and the integrity listeners, and its
 * cryptoRequired flag tells the success handler whether to prove the result with the internal
 * cipher. Integrity errors reach the callback through the executor, and prompt outcomes arrive
 * through the callback built in createAuthCallback.
 */
package com.huawei.hms.support.api.fido.bioauthn

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.common.ApiException
import com.huawei.hms.fido_bioauthn_androidx.BioAuthnReporter
import com.huawei.hms.fido_bioauthn_androidx.BioAuthnStage
import com.huawei.hms.support.log.HMSLog
import java.security.GeneralSecurityException
import java.util.concurrent.Executor
import tasks.d_2
import tasks.e_2

internal class FingerprintAuth {
    /**
     * Holds what the prompt callback and the integrity listeners both need; cryptoRequired is
     * written just before each prompt opens and read when that prompt succeeds, so it only
     * describes the latest prompt.
     */
    class AuthState (val context: Context, val callback: BioAuthnCallback) {
        // Set when the prompt was started with the internal fingerprint key and the result must be verified.
        var cryptoRequired: Boolean = false

        /**
         * Resolves a string resource through the held context; the crypto verification error text
         * is built with it.
         */
        fun getString(id: Int): String {
            return context.getString(id)
        }
    }
    private val biometricPrompt: BiometricPrompt
    private val state: AuthState
    private val executor: Executor
    /**
     * Report id of the current request; each authenticate call overwrites it, and the listeners
     * and prompt callback read the field when they fire, so they report under whatever id it holds
     * at that moment.
     */
    private var requestId: String? = null
    /**
     * Runs the asynchronous system check that both authenticate paths wait on before opening the
     * prompt.
     */
    private val integrityChecker :IntegrityChecker

    /**
     * The prompt is created once, bound to the activity and executor, with one callback that
     * serves every later authenticate call on this object.
     */
    constructor(activity:FragmentActivity, executor: Executor, callback: BioAuthnCallback){
        state = AuthState(activity, callback)
        integrityChecker = IntegrityChecker(activity)
        this.executor = executor
        biometricPrompt = BiometricPrompt(activity, executor, createAuthCallback(callback))
    }

    /**
     * requireContext throws when the fragment is not attached to a context, so this constructor
     * must run after attachment.
     */
    constructor(fragment:Fragment, executor: Executor, callback: BioAuthnCallback) {
        state = AuthState(fragment.requireContext(), callback)
        integrityChecker = IntegrityChecker(fragment.activity)
        this.executor = executor
        biometricPrompt = BiometricPrompt(fragment, executor, createAuthCallback(callback))
    }

    /**
     * Only the prompt is cancelled; nothing here touches an integrity check that authenticate has
     * already started.
     */
    fun cancelAuth()
    {
        HMSLog.i(TAG, "call cancelAuth.");
        biometricPrompt.cancelAuthentication()
    }

    /**
     * Returns before any outcome is known; the prompt opens only from the integrity success
     * listener, so results and errors reach the callback later.
     */
    fun authenticate(info: BioAuthnPrompt.PromptInfo) {
        if(isUnsupported())
            return

        // Captured so that both integrity listeners can log how long the check took.
        val startTime = System.currentTimeMillis()
        requestId = BioAuthnReporter.startReport(state.context, BioAuthnStage.FINGER_PRINT)

        integrityChecker.sysIntegrity(object : e_2<Boolean> {
            override fun onSuccess(isSafe: Boolean) {
                BioAuthnReporter.reportResult(state.context, BioAuthnStage.SYS_INTEGRITY, requestId)
                HMSLog.i(TAG, "System integrity detect cost:" + (System.currentTimeMillis() - startTime));
                if (isSafe) {
                    // With device credential allowed, no crypto object is attached and success is
                    // passed on without verification; otherwise the internal key's cipher is
                    // attached when the provider returns one.
                    if(info.isDeviceCredentialAllowed) {
                        state.cryptoRequired = false
                        // The !! holds because info is non-null here, so buildPromptInfo returns a
                        // built object.
                        biometricPrompt.authenticate(buildPromptInfo(info)!!)
                    }
                    else {
                        // If no cipher is returned for the internal key name, the prompt still
                        // opens, but without the crypto check.
                        val cipher = CipherProvider.getInstance().getCipher(KEY_NAME)
                        if (cipher != null) {
                            val cryptoObject = CryptoObject(cipher)
                            // Set before authenticate so that the success handler verifies the
                            // result with this cipher.
                            state.cryptoRequired = true
                            biometricPrompt.authenticate(buildPromptInfo(info)!!, buildCryptoInfo(cryptoObject)!!)
                        }
                        else{
                            state.cryptoRequired = false
                            biometricPrompt.authenticate(buildPromptInfo(info)!!)
                        }
                    }
                }
                else{
                    HMSLog.e(TAG, "System integrity detect failed. OS is not safe.")
                    // sendError posts the error through the executor, and the reporter then
                    // records it under the fingerprint stage with the current requestId.
                    sendError(1001, state.context.getString(2131886376))
                    BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 502001);
                }
            }
        }, object : d_2 {
            override fun onFailure(e: Exception) {
                HMSLog.i(TAG, "System integrity detect cost:" + (System.currentTimeMillis() - startTime));
                HMSLog.e(TAG, "System integrity detect error. " + e.message)
                // An ApiException reaches the callback with its status code appended, any other
                // failure without it; every failure is reported.
                if(e is ApiException){
                    sendError(1003, state.context.getString(2131886387) + e.statusCode)
                } else {
                    sendError(1003, state.context.getString(2131886387))
                }
                BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 502002);
            }
        }, requestId)
    }

    /**
     * Runs the same integrity check as authenticate but uses the caller's crypto object;
     * cryptoRequired stays false, so a success hands the authenticated object back through
     * fromCryptoInfo rather than running the internal check.
     */
    fun authenticateWithCrypto(info: BioAuthnPrompt.PromptInfo, cryptoObject: CryptoObject)
    {
        if(isUnsupported())
            return

        val startTime = System.currentTimeMillis()
        requestId = BioAuthnReporter.startReport(state.context, BioAuthnStage.FINGER_PRINT)

        integrityChecker.sysIntegrity(object : e_2<Boolean> {
            override fun onSuccess(isSafe: Boolean) {
                BioAuthnReporter.reportResult(state.context, BioAuthnStage.SYS_INTEGRITY, requestId)
                HMSLog.i(TAG, "System integrity detect cost:" + (System.currentTimeMillis() - startTime));
                if (isSafe) {
                    state.cryptoRequired = false
                    biometricPrompt.authenticate(buildPromptInfo(info)!!, buildCryptoInfo(cryptoObject)!!)
                }
                else{
                    HMSLog.e(TAG, "System integrity check failed. OS is not safe.")
                    sendError(1001, state.context.getString(2131886376))
                    BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 502001)
                }
            }
        }, object : d_2 {
            override fun onFailure(e: Exception) {
                HMSLog.i(TAG, "System integrity detect cost:" + (System.currentTimeMillis() - startTime));
                HMSLog.e(TAG, "System integrity invocation error. " + e.message)
                if(e is ApiException){
                    sendError(1003, state.context.getString(2131886387) + e.statusCode)
                } else {
                    sendError(1003, state.context.getString(2131886387))
                }
                BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 502002);
            }
        }, requestId)
    }


    private fun isUnsupported() : Boolean {
        return false
    }

    /**
     * Single path for errors raised outside the prompt, such as integrity check results.
     */
    private  fun sendError(errorCode: Int, errString: CharSequence) {
        notifyAuthError(errorCode, errString)
    }

    /**
     * Runs the callback on the executor, which is the one the prompt was built with, so integrity
     * errors and prompt outcomes reach the caller the same way.
     */
    private  fun notifyAuthError(errorCode: Int, errString: CharSequence) {
        executor.execute(object : Runnable {
            override fun run() {
                state.callback.onAuthError(errorCode, errString)
            }
        })
    }

    /**
     * Maps each prompt outcome onto the caller's callback and also reports it under the
     * fingerprint stage with its own code.
     */
    private fun createAuthCallback(callback: BioAuthnCallback): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                HMSLog.e(TAG, "fingerprint authentication error.")
                callback.onAuthError(errorCode, errString)
                BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 512003);
            }

            override fun onAuthenticationFailed() {
                HMSLog.e(TAG, "fingerprint authentication failed.")
                callback.onAuthFailed()
                BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 512002);
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Without the internal key, the result's crypto object, if any, is handed back;
                // with it, the cipher is tested and the caller gets a result with no crypto
                // object, so the internal cipher is never passed to the callback.
                if(!state.cryptoRequired) {
                    HMSLog.i(TAG, "No need verify with crypto.")
                    callback.onAuthSucceeded(BioAuthnResult(fromCryptoInfo(result.cryptoObject)))
                    BioAuthnReporter.reportResult(state.context, BioAuthnStage.FINGER_PRINT, requestId);
                }
                else {
                    if(verifyCrypto(result)) {
                        HMSLog.i(TAG, "Verify with crypto succeeded.")
                        callback.onAuthSucceeded(BioAuthnResult(null))
                        BioAuthnReporter.reportResult(state.context, BioAuthnStage.FINGER_PRINT, requestId);
                    }
                    else {
                        HMSLog.e(TAG, "Verify with crypto failed.")
                        // A success whose cipher cannot encrypt reaches the caller as error 1002,
                        // not as a success.
                        callback.onAuthError(1002, state.getString(2131886373))
                        BioAuthnReporter.reportError(state.context, BioAuthnStage.FINGER_PRINT, requestId, 512001);
                    }
                }
            }

            // The authenticated cipher must be able to encrypt, otherwise the key was not unlocked.
            private fun verifyCrypto(result: BiometricPrompt.AuthenticationResult): Boolean {
                val cryptoInfo = result.cryptoObject
                val cipher = cryptoInfo?.cipher
                if (cipher != null) {
                    try {
                        // Encrypting the key name bytes only tests that the cipher works; the
                        // ciphertext is discarded.
                        cipher.doFinal(KEY_NAME.toByteArray())
                        return true
                    } catch (e: GeneralSecurityException) {
                        HMSLog.e(TAG, "Verify with crypto failed due to encrypt error. " + e.message)
                    }
                }
                else {
                    HMSLog.e(TAG, "Verify with crypto failed due to no crypto presented in BioAuthnResult.")
                }
                return false
            }
        }
    }

    /**
     * Copies each caller field into an androidx builder; a null input gives null, and both
     * authenticate paths pass a non-null info before applying !!.
     */
    private fun buildPromptInfo(info: BioAuthnPrompt.PromptInfo?): BiometricPrompt.PromptInfo? {
        if (info == null) return null
        val builder: BiometricPrompt.PromptInfo.Builder =
            BiometricPrompt.PromptInfo.Builder()
        builder.setConfirmationRequired(info.isConfirmationRequired())
        builder.setDescription(info.description)
        builder.setDeviceCredentialAllowed(info.isDeviceCredentialAllowed())
        builder.setNegativeButtonText(info.negativeButtonText)
        builder.setSubtitle(info.subtitle)
        builder.setTitle(info.title)
        return builder.build()
    }

    /**
     * Takes the first non-null of cipher, mac and signature, in that order, so an object that
     * holds several keeps only the cipher, or else the mac.
     */
    private fun buildCryptoInfo(cryptoObject: CryptoObject?): BiometricPrompt.CryptoObject? {
        if (cryptoObject == null) return null
        if (cryptoObject.cipher != null) {
            return BiometricPrompt.CryptoObject(cryptoObject.cipher)
        }
        if (cryptoObject.mac != null) {
            return BiometricPrompt.CryptoObject(cryptoObject.mac)
        }
        if (cryptoObject.signature != null) {
            return BiometricPrompt.CryptoObject(cryptoObject.signature)
        }
        return BiometricPrompt.CryptoObject(cryptoObject.cipher)
    }

    /**
     * Inverse of buildCryptoInfo with the same cipher, mac, signature order; returns null when the
     * result has no crypto object or none of the three is set.
     */
    private fun fromCryptoInfo(cryptoInfo: BiometricPrompt.CryptoObject?): CryptoObject? {
        if (cryptoInfo == null) {
            return null
        }
        val cipher = cryptoInfo.cipher
        if (cipher != null) {
            return CryptoObject(cipher)
        }
        val mac = cryptoInfo.mac
        if (mac != null) {
            return CryptoObject(mac)
        }
        val signature = cryptoInfo.signature
        if (signature != null) {
            return CryptoObject(signature)
        }
        return null
    }

    companion object {
        /**
         * Log lines are tagged with the prompt class name, not with this class's name.
         */
        private val TAG = BioAuthnPrompt::class.java.name
        /**
         * Names the internal key requested from CipherProvider, and its bytes are also the
         * plaintext for the verifyCrypto test.
         */
        private const val KEY_NAME = "hw_fingerprint_key"
    }
}
