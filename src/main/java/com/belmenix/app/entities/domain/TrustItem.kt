package com.belmenix.app.entities.domain

/**
 * Represents trust related information with an image of the given size.
 */
data class TrustItem(
    val textHtml: Html,
    val imageUrl: String,
    val width: Int,
    val height: Int
)
