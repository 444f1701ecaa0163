/*
 * Row and column pair; data-class equality lets it act as a map key for one grid cell.
 */
package com.belmenix.app.entities.domain

data class TemplateOutcomeMetaData(
    val row: Int,
    val column: Int,
)
