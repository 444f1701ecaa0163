/*
 * Template with a required id and market list; name and info text may be null.
 */
package com.belmenix.app.entities.dto

data class TemplateDto(
    val id: String,
    val name: String?,
    val infoText: String?,
    val markets: List<TemplateMarketDto>
)
