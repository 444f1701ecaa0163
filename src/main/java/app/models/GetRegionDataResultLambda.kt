/*
 * Fixes brand and language at construction, so each call needs only the API receiver and a country
 * code.
 */
package app.models

import app.api.BelmenixApi

internal class GetRegionDataResultLambda(private val brand: String, private val language: String) :
  suspend BelmenixApi.(countryCode: String) -> Response<RegionDataResult?> {
  override suspend fun invoke(regionClient: BelmenixApi, countryCode: String) =
    regionClient.getRegionData(countryCode, brand, language)
}
