/*
 * Carries a nullable title and message pair for a pop-over.
 */
package com.belmenix.app.entities.dto

data class PopOverDto(
    val title: String?,
    val message: String?
)
