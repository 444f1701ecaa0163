/*
 * Pairs one integer key with a string value for a region entry.
 */
package com.belmenix.app.entities.dto

data class RegionInfoDto(
    val key: Int,
    val value: String
)
