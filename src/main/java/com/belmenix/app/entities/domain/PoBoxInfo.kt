/*
 * Wraps a single city string in a data class that compares by value.
 */
package com.belmenix.app.entities.domain

data class PoBoxInfo(
    val city: String
)
