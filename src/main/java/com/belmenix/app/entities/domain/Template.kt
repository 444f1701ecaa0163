/*
 * Immutable template record pairing a key and name with optional info text and its market grid.
 */
package com.belmenix.app.entities.domain

data class Template(
    val key: String,
    val name: String,
    val infoText: String?,
    val market: TemplateMarket
)
