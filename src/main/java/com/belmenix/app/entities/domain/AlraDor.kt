/*
 * Bundles a message string with separate loss and win strings.
 */
package com.belmenix.app.entities.domain

data class AlraDor(
    val message: String,
    val loss: String,
    val win: String,
)
