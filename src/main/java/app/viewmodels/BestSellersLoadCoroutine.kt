package app.viewmodels

import app.api.ApiService

/**
 * Passes the query, which may be null, straight to the service and returns its result unchanged.
 */
internal class BestSellersLoadCoroutine {
    suspend operator fun invoke(
        service: ApiService,
        query: String?
    ) = service.getBestSellers(query)
}
