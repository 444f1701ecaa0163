/*
 * Score entry with string key, name and value, a main flag and an integer order.
 */
package com.belmenix.app.entities.dto

data class ScoreDto(
    val key: String,
    val name: String,
    val value: String,
    val main: Boolean,
    val order: Int
)
