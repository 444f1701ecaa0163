/*
 * Groups TemplateDto entries under an optional key and name; Jackson skips unknown JSON fields.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class TemplateGroupDto(
    val key: String?,
    val name: String?,
    val templates: List<TemplateDto>
)
