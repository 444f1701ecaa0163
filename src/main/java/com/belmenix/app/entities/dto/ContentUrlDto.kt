/*
 * Describes named content by a URL and an openExtern flag, each of which may be null.
 */
package com.belmenix.app.entities.dto

data class ContentUrlDto(
    val name: String?,
    val url: String?,
    val openExtern: Boolean?
)
