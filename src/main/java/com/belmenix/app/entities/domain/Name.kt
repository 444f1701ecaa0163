/*
 * Holds name text with optional short and long forms; LiveEvent.title reads only text.
 */
package com.belmenix.app.entities.domain

data class Name(
    val text: String?,
    val shortName: String?,
    val longName: String?
)
