/*
 * Fetches today's games for a banner id, filtered by sport, with the sport id passed to the API as
 * an Int.
 */
package app.viewmodels

import app.api.BelmenixApi
import com.belmenix.app.entities.domain.SportId

internal suspend fun gamesTodayResultWithSport(
    repository: BelmenixApi,
    bannerId: String,
    sportId: SportId,
): Any? {
    return repository.getGamesTodayBySport(bannerId, sportId.toInt())
}
