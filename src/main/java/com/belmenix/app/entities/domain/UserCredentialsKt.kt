/*
 * Extension properties read either credentials variant: both give a username, while the two login
 * flags come only from Full options and are false for Partial or null.
 */
@file:JvmName("UserCredentialsKt")

package com.belmenix.app.entities.domain

/**
 * In the Partial branch, username resolves to the member property of the smart-cast receiver
 * rather than this extension, so the getter does not recurse.
 */
val UserCredentialsConfig.username: String
    get() = when (this) {
        is UserCredentialsConfig.Full -> credentials.username
        is UserCredentialsConfig.Partial -> username
    }

// Login options exist only for a full configuration.
val UserCredentialsConfig?.isAutoLoginEnabled: Boolean
    get() = when (this) {
        null -> false
        is UserCredentialsConfig.Full -> options.autoLoginEnabled
        is UserCredentialsConfig.Partial -> false
    }

val UserCredentialsConfig?.isPasswordBiometricallyProtected: Boolean
    get() = when (this) {
        null -> false
        is UserCredentialsConfig.Full -> options.passwordBiometricallyProtected
        is UserCredentialsConfig.Partial -> false
    }
