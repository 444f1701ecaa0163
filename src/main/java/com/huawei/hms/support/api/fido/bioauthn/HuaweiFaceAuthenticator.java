/*
 * Wraps a device FaceManager, loaded by reflection from a factory class, behind the BioAuthnBase
 * interface. Capability queries read the FaceRecognitionCapability first, then fall back to the
 * manager's isHardwareDetected or hasEnrolledTemplates when that call throws or gives nothing
 * usable. The modality is computed once and cached. authenticate first asks an IntegrityChecker
 * asynchronously and calls FaceManager.authenticate only on a true answer. It converts crypto
 * objects both ways and wraps the caller's callback so every outcome is also reported under one
 * reportId. Without a FaceManager, the boolean queries return false, canAuth returns 1002 and
 * authenticate fails immediately with 1002.
 */
package com.huawei.hms.support.api.fido.bioauthn;

import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;

import com.huawei.facerecognition.FaceManager;
import com.huawei.facerecognition.FaceManager.FaceRecognitionCapability;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.fido_bioauthn_androidx.BioAuthnReporter;
import com.huawei.hms.fido_bioauthn_androidx.BioAuthnStage;
import com.huawei.hms.fido_bioauthn_androidx.ReportContextProvider;
import com.huawei.hms.support.log.HMSLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.ExceptionLogger;
import tasks.FailureCallback;
import tasks.SuccessCallback;

final class HuaweiFaceAuthenticator extends BioAuthnBase {
    /**
     * Source of resource strings and the context passed to every BioAuthnReporter call.
     */
    private final Context context;

    /**
     * Null below API level 29 or after a reflective failure; every public method tests it before
     * using it.
     */
    private final FaceManager faceManager;

    /**
     * The -1 sentinel marks the modality as not yet computed.
     */
    private int faceModality = -1;

    /**
     * Lazily created on the first authenticate call, then reused.
     */
    private IntegrityChecker integrityChecker;

    /**
     * Instantiates a new Face authenticator.
     */
    public HuaweiFaceAuthenticator(Context context) {
        super(context);
        this.context = context;
        // Loading happens once per instance in the constructor; later calls never retry it.
        this.faceManager = loadFaceManager(context);
    }

    /**
     * Get FaceModality.
     *
     * @return int(modality)
     */
    private int initFaceModality() {
        // A missing manager, a null capability or an unsupported one gives 1. A supported
        // capability gives 3 when is3D is set and 2 otherwise. A throwing capability call leads to
        // the hardware fallback below.
        HMSLog.i("HuaweiFaceManager", "initFaceModality start.");
        if (faceManager == null) {
            return 1;
        }
        try {
            FaceRecognitionCapability capability = faceManager.getFaceRecognitionCapability();
            if (capability != null && capability.isSupport) {
                if (capability.is3D) {
                    return 3;
                }
                return 2;
            } else {
                return 1;
            }
        } catch (Throwable e) {
            HMSLog.i("HuaweiFaceManager", "getFaceRecognitionCapability not support.");
        }
        // Only reached after the capability call threw; any detected hardware then counts as
        // modality 3.
        if (!faceManager.isHardwareDetected()) {
            return 1;
        }
        return 3;
    }

    /**
     * Checks whether face templates are enrolled on the local device.
     *
     * @return boolean
     */
    @Override
    public boolean hasEnrolledTemplates() {
        // capability.isEnrolled is used only when the capability is non-null and isSupport is
        // true. Otherwise the manager's own hasEnrolledTemplates decides.
        HMSLog.i("HuaweiFaceManager", "hasEnrolledTemplates start.");
        if (faceManager == null) {
            return false;
        }
        // Calling getFaceModality here forces the cached modality to be computed if it has not
        // been yet.
        if (getFaceModality() == 0) {
            return false;
        }
        FaceRecognitionCapability capability = null;
        try {
            // Throwable is caught so that any error from this call leaves capability null and the
            // fallback runs.
            capability = faceManager.getFaceRecognitionCapability();
        } catch (Throwable e) {
            HMSLog.i("HuaweiFaceManager", "getFaceRecognitionCapability not support.");
        }
        if (capability != null && capability.isSupport) {
            return capability.isEnrolled;
        }
        HMSLog.i("HuaweiFaceManager", "hasEnrolledTemplates end.");
        return faceManager.hasEnrolledTemplates();
    }

    /**
     * Detect face hardware status of local device.
     *
     * @return boolean
     */
    @Override
    public boolean isHardwareDetected() {
        // A non-null capability is final, returning isSupport even when false. The manager's
        // isHardwareDetected is asked only when the capability is null or its call threw.
        HMSLog.i("HuaweiFaceManager", " isHardwareDetected start.");
        if (faceManager == null) {
            return false;
        }
        if (getFaceModality() == 0) {
            return false;
        }
        FaceRecognitionCapability capability = null;
        try {
            capability = faceManager.getFaceRecognitionCapability();
        } catch (Throwable e) {
            HMSLog.i("HuaweiFaceManager", "getFaceRecognitionCapability not support.");
        }
        if (capability != null) {
            return capability.isSupport;
        }
        HMSLog.i("HuaweiFaceManager", "isHardwareDetected end.");
        return faceManager.isHardwareDetected();
    }

    /**
     * Get FaceModality.
     *
     * @return int(modality)
     */
    @Override
    public int getFaceModality() {
        HMSLog.i("HuaweiFaceManager", "getFaceModality start.");
        // Example: the first call replaces -1 with, say, 3 for a 3D-capable device, and every
        // later call returns 3 without touching the manager.
        if (faceModality < 0) {
            faceModality = initFaceModality();
        }
        HMSLog.i("HuaweiFaceManager", "getFaceModality end.");
        return faceModality;
    }


    @Override
    public int canAuth() {
        // Result codes: 1002 for no manager, 1 for missing support or hardware, 11 for no enrolled
        // face, and 0 when authentication can start. Example: if the capability call throws, the
        // hardware is present and no templates exist, the result is 11.
        HMSLog.i("HuaweiFaceManager", "canAuth start.");
        if (faceManager == null) {
            return 1002;
        }
        if (getFaceModality() == 0) {
            return 1;
        }
        // To implementing the detection of the user
        // whether the human-face biometrics is available.
        FaceRecognitionCapability capability = null;
        try {
            capability = faceManager.getFaceRecognitionCapability();
        } catch (Throwable e) {
            HMSLog.i("HuaweiFaceManager", "getFaceRecognitionCapability not support.");
        }
        // Within each branch support is tested before enrollment, so 1 takes precedence over 11.
        if (capability != null) {
            if (!capability.isSupport) {
                return 1;
            }
            if (!capability.isEnrolled) {
                return 11;
            }
        } else {
            if (!faceManager.isHardwareDetected()) {
                return 1;
            }
            if (!faceManager.hasEnrolledTemplates()) {
                return 11;
            }
        }

        HMSLog.i("HuaweiFaceManager", "canAuth end.");
        return 0;
    }

    @Override
    public void authenticate(
            final CryptoObject crypto,
            final CancellationSignal cancel,
            final int flags,
            final BioAuthnCallback callback,
            final Handler handler) {
        // The manager check is the only synchronous step. Face authentication itself starts later,
        // inside the integrity success callback.
        HMSLog.i("HuaweiFaceManager", "auth start.");
        if (faceManager == null) {
            HMSLog.e("HuaweiFaceManager", "auth failed. Device not support, or OS version too old.");
            callback.onAuthError(
                    1002,
                    context.getString(2131886339));
            return;
        }
        // The same reportId is shared by the integrity report and the FACE outcome from either
        // branch or from the wrapped callback.
        final String reportId = BioAuthnReporter.beginReport(context, BioAuthnStage.FACE);
        // Measured only for the integrity-check timing log lines.
        final long startTime = System.currentTimeMillis();

        if (integrityChecker == null) {
            // The checker gets ReportContextProvider's context, not the constructor's context.
            integrityChecker = new IntegrityChecker(ReportContextProvider.getContext());
        }
        integrityChecker.sysIntegrity(
                new SuccessCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Integrity success is reported as soon as any Boolean arrives, before its
                        // value is examined.
                        BioAuthnReporter.reportSuccess(context, BioAuthnStage.SYS_INTEGRITY, reportId);
                        HMSLog.i("HuaweiFaceManager", "System integrity detect cost:" + (System.currentTimeMillis() - startTime));
                        // On false the caller receives error 1001, FACE failure 502001 is
                        // recorded, and face authentication never starts.
                        if (result) {
                            faceManager.authenticate(
                                    toNativeCryptoObject(crypto),
                                    cancel,
                                    flags,
                                    wrapAuthCallback(callback, reportId),
                                    handler);
                        } else {
                            HMSLog.e("HuaweiFaceManager", "System integrity check failed. OS is not safe.");
                            callback.onAuthError(1001, context.getString(2131886376));
                            BioAuthnReporter.reportFailure(context, BioAuthnStage.FACE, reportId, 502001);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        HMSLog.i("HuaweiFaceManager", "system integrity detect cost:" + (System.currentTimeMillis() - startTime));
                        ExceptionLogger.logError(e, new StringBuilder("System integrity detect error. "), "HuaweiFaceManager");
                        // An ApiException's status code is appended to the message. Every other
                        // exception gets the plain message. Both paths report code 1003 to the
                        // caller and record FACE failure 502002.
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            callback.onAuthError(
                                    1003,
                                    context.getString(2131886387) + exception.getStatusCode());
                        } else {
                            callback.onAuthError(1003, context.getString(2131886387));
                        }
                        BioAuthnReporter.reportFailure(context, BioAuthnStage.FACE, reportId, 502002);
                    }
                },
                reportId);
    }

    private FaceManager.CryptoObject toNativeCryptoObject(CryptoObject crypto) {
        // Picks the first non-null of cipher, mac, signature, in that order. A null argument, or
        // an object with none of the three, produces null.
        if (crypto == null) {
            return null;
        }
        if (crypto.getCipher() != null) {
            return new FaceManager.CryptoObject(crypto.getCipher());
        }
        if (crypto.getMac() != null) {
            return new FaceManager.CryptoObject(crypto.getMac());
        }
        if (crypto.getSignature() != null) {
            return new FaceManager.CryptoObject(crypto.getSignature());
        }
        return null;
    }

    private CryptoObject fromNativeCryptoObject(FaceManager.CryptoObject crypto) {
        // Reverse of toNativeCryptoObject with the same priority order, applied to the crypto
        // object in a successful result.
        if (crypto == null) {
            return null;
        }
        if (crypto.getCipher() != null) {
            return new CryptoObject(crypto.getCipher());
        }
        if (crypto.getMac() != null) {
            return new CryptoObject(crypto.getMac());
        }
        if (crypto.getSignature() != null) {
            return new CryptoObject(crypto.getSignature());
        }
        return null;
    }

    private FaceManager.AuthenticationCallback wrapAuthCallback(final BioAuthnCallback origin, final String reportId) {
        // The caller is notified first and the report is written after. onAuthenticationHelp
        // forwards only and records nothing.
        return new FaceManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                origin.onAuthError(errMsgId, errString);
                // Error events record 522002, failed matches record 522001, and success records a
                // FACE success.
                BioAuthnReporter.reportFailure(context, BioAuthnStage.FACE, reportId, 522002);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                origin.onAuthHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FaceManager.AuthenticationResult result) {
                origin.onAuthSucceeded(new BioAuthnResult(fromNativeCryptoObject(result.getCryptoObject())));
                BioAuthnReporter.reportSuccess(context, BioAuthnStage.FACE, reportId);
            }

            @Override
            public void onAuthenticationFailed() {
                origin.onAuthFailed();
                BioAuthnReporter.reportFailure(context, BioAuthnStage.FACE, reportId, 522001);
            }
        };
    }

    private static synchronized FaceManager loadFaceManager(Context context) {
        try {
            // API levels below 29 return null before any reflection is tried.
            if (Build.VERSION.SDK_INT < 29) {
                Log.e("HuaweiFaceManager", "The current version does not support face recognition");
                return null;
            } else {
                Class<?> clazz = Class.forName("com.huawei.facerecognition.FaceManagerFactory");
                Method m = clazz.getDeclaredMethod("getFaceManager", Context.class);
                // Invoked with a null receiver because getFaceManager is called as a static
                // factory taking the Context.
                Object o = m.invoke(null, context);
                return (FaceManager) o;
            }
        } catch (ClassNotFoundException e) {
            Log.i("HuaweiFaceManager", "Throw exception: ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.i("HuaweiFaceManager", "Throw exception: NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.i("HuaweiFaceManager", "Throw exception: IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.i("HuaweiFaceManager", "Throw exception: InvocationTargetException");
        }
        return null;
    }
}
