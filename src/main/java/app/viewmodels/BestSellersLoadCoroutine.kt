/*
 * Wraps BelmenixApi.getBestSellers as a suspend function value that takes the service and a query
 * and returns the Retrofit response unchanged.
 */
package app.viewmodels

import app.api.BelmenixApi
import com.belmenix.app.entities.dto.PreMatchDto
import retrofit2.Response

internal class BestSellersLoadCoroutine : suspend (BelmenixApi, String) -> Response<List<PreMatchDto>> {
    override suspend operator fun invoke(
        service: BelmenixApi,
        query: String
    ): Response<List<PreMatchDto>> = service.getBestSellers(query)
}
