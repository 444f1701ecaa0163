package com.belmenix.app.entities.domain

/**
 * Auto-login needs a Full config whose options enable it; Partial and missing configs give false.
 */
fun UserCredentialsConfig?.isAutoLoginEnabled(): Boolean =
    (this as? UserCredentialsConfig.Full)?.options?.autoLoginEnabled == true
