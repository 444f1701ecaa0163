package com.belmenix.app.entities.domain

import Lb.b_2

/**
 * Data class equality also compares logos, through b_2's own equals.
 */
data class Partner(
    val title: String?,
    val logos: b_2<FooterImageWithTitle>
)
