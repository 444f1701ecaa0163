/*
 * Keyed score entry with a name and string value, plus nullable main, order and isDeleted.
 */
package com.belmenix.app.entities.dto.signalrR

data class UpdateScoreDto(
    val key: String,
    val name: String,
    val value: String,
    val main: Boolean?,
    val order: Int?,
    val isDeleted: Boolean?,
)
