/*
 * Immutable value holding tax info text, a details URL string and an expanded flag.
 */
package com.belmenix.app.entities.domain

data class TaxDescription(
    val infoText: String,
    val detailsAbsoluteUrl: String,
    val taxInfoExpanded: Boolean
)
