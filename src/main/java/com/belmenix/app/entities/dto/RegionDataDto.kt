/*
 * Bundles PO box and region lists with an error string that is never null.
 */
package com.belmenix.app.entities.dto

data class RegionDataDto(
    val poBoxInfo: List<PoBoxInfoDto>,
    val regions: List<RegionInfoDto>,
    val error: String
)
