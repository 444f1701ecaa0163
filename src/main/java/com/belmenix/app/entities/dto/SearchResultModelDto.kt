/*
 * Search result holding integer ids, a name, a live-bet flag and an integer result type.
 */
package com.belmenix.app.entities.dto

data class SearchResultModelDto(
    val id: Int,
    val sportId: Int,
    val name: String,
    val isLiveBet: Boolean,
    val resultType: Int
)
