/*
 * Carries a single non-null flag saying whether maintenance is on.
 */
package com.belmenix.app.entities.dto

data class MaintenanceDto(
    val isMaintenance: Boolean
)
