/*
 * Wraps one HMS API call that sends an empty JSON object and completes its task with a Boolean.
 * doExecute fails the task with an ApiException built from the error code and reason whenever the
 * error code is nonzero. Otherwise it parses the response text as a boolean.
 */
package com.huawei.hms.support.api.fido.bioauthn;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.HmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

import tasks.TaskCompletionSource;

final class SysIntegrityTask extends TaskApiCall<HmsClient, Boolean> {
    public SysIntegrityTask(String module, String uri) {
        // module and uri are passed to TaskApiCall unchanged, with "{}" as the request body.
        super(module, "{}", uri);
    }

    @Override
    @Deprecated
    public int getMinApkVersion() {
        return 40000100;
    }

    @Override
    public int getApiLevel() {
        return 500;
    }

    @Override
    public void doExecute(
            HmsClient apiClient,
            ResponseErrorCode code,
            String response,
            TaskCompletionSource<Boolean> completionSource) {
        HMSLog.i("com.huawei.hms.support.api.fido.bioauthn.SysIntegrityTaskApiCall", "doExecute. statusCode =" + code.getStatusCode()
                + "|ErrorCode=" + code.getErrorCode() + " |ErrorReason=" + code.getErrorReason());
        // Only the error code decides failure; the status code is logged but never checked.
        if (code.getErrorCode() != 0) {
            ApiException exception =
                    new ApiException(new Status(code.getErrorCode(), code.getErrorReason()));
            completionSource.setException(exception);
            HMSLog.e("com.huawei.hms.support.api.fido.bioauthn.SysIntegrityTaskApiCall", "doExecute error. StatusCode=" + code.getStatusCode() + "|ErrorCode="
                    + code.getErrorCode() + "|ErrorReason=" + code.getErrorReason());
            return;
        }
        // parseBoolean gives true only for the text "true", ignoring case, so a null or any other
        // response completes the task with false rather than an exception.
        Boolean result = Boolean.parseBoolean(response);
        completionSource.setResult(result);
    }
}
