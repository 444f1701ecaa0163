package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

/**
 * Data class equality also compares logos, through ImmutableList's own equals.
 */
data class Partner(
    val title: String?,
    val logos: ImmutableList<FooterImageWithTitle>
)
