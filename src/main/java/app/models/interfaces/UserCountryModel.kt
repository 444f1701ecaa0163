package app.models.interfaces

import com.belmenix.app.entities.domain.CountryCode

/** The user's country, from the best source there is; null when none knows it. */
interface UserCountryModel {
    suspend fun getUserCountry(): CountryCode?
}
