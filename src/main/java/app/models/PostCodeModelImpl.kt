/*
 * Checks a post code for a country against the remote service and turns the response into region
 * data. An Error from apiCall is returned as is. A successful response carrying error text becomes
 * an input-validation error keyed to the post code field. Otherwise, the PO box cities and region
 * key/value pairs are copied into immutable domain lists.
 */
package app.models

import app.models.interfaces.CodeVerifier
import app.network.ServiceInteractor
import app.util.InputValidationKey
import kotlinx.collections.immutable.toImmutableList
import com.belmenix.app.entities.domain.PoBoxInfo
import com.belmenix.app.entities.domain.RegionData
import com.belmenix.app.entities.domain.RegionInfo
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource

class PostCodeModelImpl(private val api: ServiceInteractor) : CodeVerifier {

    override suspend fun verifyCode(countryCode: String, postCode: String): Resource<RegionData> {
        val result = api.apiCall(null) { remote, culture ->
            remote.getPoBoxInfo(culture, countryCode, postCode)
        }
        // A non-empty error from the service is reported as a post code validation error
        return when (result) {
            is Resource.Success -> {
                val regionDataModelDto = result.data

                // A successful call can still end as an Error here, and any PO box or region data
                // in that response is then discarded.
                if (regionDataModelDto.error.isNotEmpty()) {
                    Resource.Error(
                        ErrorType.InputValidation(
                            mapOf(
                                InputValidationKey.POST_CODE to  regionDataModelDto.error
                            )
                        )
                    )
                } else {
                    // Only the city is kept from each PO box entry, and both lists keep the order
                    // the response gives.
                    val domain = RegionData(
                        poBoxInfo = regionDataModelDto.poBoxInfo.map { dto ->
                            PoBoxInfo(
                                city = dto.city
                            )
                        }.toImmutableList(),
                        regions = regionDataModelDto.regions.map { dto ->
                            RegionInfo(
                                key = dto.key,
                                value = dto.value
                            )
                        }.toImmutableList()
                    )
                    Resource.Success(domain)
                }
            }
            is Resource.Error -> result
        }
    }

}
