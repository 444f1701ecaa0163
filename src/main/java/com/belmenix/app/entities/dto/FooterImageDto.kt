/*
 * Footer image entry: URLs may be null, width and height may not.
 */
package com.belmenix.app.entities.dto

data class FooterImageDto(
    val imageurl: String?,
    val linkurl: String?,
    val imagewidth: Int,
    val imageheight: Int
)
