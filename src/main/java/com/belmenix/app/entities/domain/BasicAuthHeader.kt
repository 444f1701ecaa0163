/*
 * Holds a user name, password and active flag as one immutable credential value.
 */
package com.belmenix.app.entities.domain

data class BasicAuthHeader(
    val user: String,
    val pw: String,
    val active: Boolean,
) {
    companion object {
        /**
         * Shared inactive instance with empty user and password.
         */
        val empty =
            BasicAuthHeader(
                "",
                "",
                false,
            )
    }
}
