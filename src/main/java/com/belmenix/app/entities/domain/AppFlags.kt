/*
 * Android flags holding an optional forcedUpdateVersion as an AppVersion.
 */
package com.belmenix.app.entities.domain

data class AppFlags(
        val forcedUpdateVersion: AppVersion?,
)
