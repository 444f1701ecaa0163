/*
 * Holds three nullable text forms of one name; any may be absent.
 */
package com.belmenix.app.entities.dto

data class NameDto (
    val text: String?,
    val shortName: String?,
    val longName: String?
)
