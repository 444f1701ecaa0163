/*
 * Holds the user name and password pair for a login.
 */
package com.belmenix.app.entities.domain

data class Login(
    val userName: String,
    val password: String
)
