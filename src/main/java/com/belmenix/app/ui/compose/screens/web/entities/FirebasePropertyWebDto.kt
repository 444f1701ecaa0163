/*
 * Holds one name and value pair of strings, both declared non-null.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class FirebasePropertyWebDto(
    val name: String,
    val value: String
)
