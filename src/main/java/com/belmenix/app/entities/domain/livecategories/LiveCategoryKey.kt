package com.belmenix.app.entities.domain.livecategories

import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.SportId

/**
 * Each key maps to exactly one SportId through the sportId extension. All and Country stand for
 * the live and country ids.
 */
sealed class LiveCategoryKey {

    data object All : LiveCategoryKey()

    data class Country(val countryCode: CountryCode) : LiveCategoryKey()

    data class Sport(val sportId: SportId) : LiveCategoryKey() {
        init {
            // The live and country sport ids are represented by All and Country instead
            require(sportId !in hashSetOf(SportId.live, SportId.country))
        }
    }
}
