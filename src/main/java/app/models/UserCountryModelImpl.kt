/*
 * Resolves the user's country by falling back in order: the session's country, then the IP country
 * from the app config, then a country derived from the device locale. The result is null if none
 * of these yields one.
 */
package app.models

import app.models.interfaces.IpCountryApi
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.models.interfaces.UserCountryModel
import com.belmenix.app.entities.domain.AppConfig
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.base.Resource

class UserCountryModelImpl(
    private val sessionModel: SessionModel,
    private val ipApi: IpCountryApi,
    private val localeProvider: StringProvider
) : UserCountryModel {

    override suspend fun getUserCountry(): CountryCode? {
        return sessionModel.session.country
            ?: getIpCountry()
            ?: localeProvider.getLocale()?.let { CountryCode.fromLocale(it) }
    }

    /**
     * Any response that is not a success yields null, which lets the locale fallback run.
     */
    suspend fun getIpCountry() =
        (ipApi.loadAppConfig() as? Resource.Success<AppConfig>)?.data?.ipCountry
}
