/*
 * A market inside a template: numeric id, optional name and its OutcomeDto outcomes.
 */
package com.belmenix.app.entities.dto

data class TemplateMarketDto(
    val id: Int,
    val name: String?,
    val outcomes: List<OutcomeDto>
)
