/*
 * Holds the Android flags section: one forced update version string.
 */
package com.belmenix.app.entities.dto

@Suppress("Unused")
data class AppFlagsDto(
    val forcedUpdateVersion: String
)
