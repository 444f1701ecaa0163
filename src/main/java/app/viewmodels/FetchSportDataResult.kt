/*
 * Calls fetchSport with the key and the sport id converted to an Int.
 */
package app.viewmodels

import app.api.BelmenixApi
import com.belmenix.app.entities.domain.SportId

private suspend fun BelmenixApi.fetchSportDataResult(
    sportId: SportId,
    sportKey: String,
): BelmenixApi.FetchSportDataResult {
    return fetchSport(sportKey, sportId.toInt())
}
