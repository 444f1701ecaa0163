/*
 * Holds league entries sorted into categories, plus leagues outside any category.
 */
package com.belmenix.app.entities.dto

data class BettingOfferLeagueCategoriesDto(
    val categories: List<LeagueCategoryDto>,
    val uncategorizedLeagues: List<LeagueCategoryDto>
)
