/*
 * Flags for automatic login and for biometric protection of the password.
 */
package com.belmenix.app.entities.domain

data class UserLoginOptions(
    val autoLoginEnabled: Boolean,
    val passwordBiometricallyProtected: Boolean
)
