/*
 * Holds an image URL with an optional link and the image's width and height.
 */
package com.belmenix.app.entities.domain

data class FooterImageWithTitle(
    val imageUrl: String,
    val link: String?,
    val width: Int,
    val height: Int,
)
