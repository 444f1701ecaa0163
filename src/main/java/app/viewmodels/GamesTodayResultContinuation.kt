/*
 * Fetches today's games for a banner id and returns the API's untyped result.
 */
package app.viewmodels

import app.api.BelmenixApi

internal suspend fun gamesTodayResult(
    repository: BelmenixApi,
    bannerId: String,
): Any? {
    return repository.getGamesToday(bannerId)
}
