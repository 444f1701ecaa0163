/*
 * Describes tax by mode, factor and max odd; every other field may be null.
 */
package com.belmenix.app.entities.dto

data class TaxInfoDto(
    val mode: String,
    val infoType: String?,
    val factor: Double,
    val maxOdd: Double,
    val calcInfos: List<CalcInfoDto>?,
    val info: String?,
    val detailsUrl: String?,
    val shouldExpand: Boolean?
)
