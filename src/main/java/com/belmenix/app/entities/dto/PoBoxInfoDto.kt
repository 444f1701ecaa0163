/*
 * Holds only a required city string for a PO box.
 */
package com.belmenix.app.entities.dto

data class PoBoxInfoDto(
    val city: String
)
