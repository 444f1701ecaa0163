/*
 * Pairs a title with a message, and equality compares both.
 */
package com.belmenix.app.entities.domain

data class PopOver(
    val title: String,
    val message: String
)
