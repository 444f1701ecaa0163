/*
 * Pairs a list of banner elements with a delay in seconds.
 */
package com.belmenix.app.entities.dto

data class BannerDto(
    val delaySeconds: Int,
    val elements: List<BannerElementDto>
)
