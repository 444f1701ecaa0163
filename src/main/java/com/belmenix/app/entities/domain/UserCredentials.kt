/*
 * Pairs a username with its password, both held as plain strings.
 */
package com.belmenix.app.entities.domain

data class UserCredentials(
    val username: String,
    val password: String
)
