/*
 * Holds one snapshot of the login form's four values, which login() destructures in this order.
 */
package app.viewmodels

data class LoginData(
    val username: String,
    val password: String,
    val autoLoginEnabled: Boolean,
    val passwordBiometricallyProtected: Boolean,
)
