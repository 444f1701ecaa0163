/*
 * Holds one property as a name and string value pair.
 */
package com.belmenix.app.entities.domain

data class FirebaseProperty(
    val name: String,
    val value: String
)
