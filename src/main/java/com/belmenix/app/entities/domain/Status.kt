package com.belmenix.app.entities.domain

/**
 * Pairs a numeric status id with its text.
 */
data class Status(
    val id: Int,
    val text: String,
)
