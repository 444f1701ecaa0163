/*
 * Pairs a named URL with its openExtern flag.
 */
package com.belmenix.app.entities.domain

public data class ContentUrl(
    val name: String,
    val url: String,
    val openExtern: Boolean
)
